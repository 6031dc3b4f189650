/*
 * Renders a sign-in screen with a single continue-with-Google button and connects it to Supabase's
 * native Google sign-in. The public screen reads view state from a Hilt-provided
 * ManabieSignInViewModel and builds the sign-in launcher from that view model's Supabase client.
 * It passes only the progress flag and two callbacks to the stateless ManabieScreenContent. Each
 * result from the native flow is handed back to the view model, and the view model's state drives
 * the button's progress look and the error dialog shown here.
 */
package ai.cynotro.app.feature.signin.ui.manabiesignin

import ai.cynotro.app.core.lokalise.R as LokaliseR
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryButton
import ai.cynotro.app.core.ui.component.BackButton
import ai.cynotro.app.core.ui.component.ProgressAnimation
import ai.cynotro.app.feature.signin.R
import ai.cynotro.app.feature.signin.ui.signin.dialog.SignInErrorDialog
import ai.cynotro.app.feature.signin.ui.signin.view.TermsOfUseText
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import io.github.jan.supabase.compose.auth.composeAuth
import io.github.jan.supabase.compose.auth.composable.NativeSignInResult
import io.github.jan.supabase.compose.auth.composable.rememberSignInWithGoogle
import io.sentry.Sentry
import io.sentry.SentryLevel

@Composable
fun ManabieSignInScreen(
    onNavigateBack: () -> Unit,
    viewModel: ManabieSignInViewModel = hiltViewModel()
) {
    // collectAsState recomposes the screen on every viewState emission, so the dialog and the
    // button always reflect the latest inProgress and error values.
    val state by viewModel.viewState.collectAsState()
    val supabaseClient = viewModel.supabaseClient
    val composeAuth = supabaseClient.composeAuth

    // The launcher is remembered across recompositions, and onResult receives one of four
    // outcomes. Every branch except Success clears inProgress, so the button becomes usable again
    // after a failed or cancelled attempt.
    val authState = composeAuth.rememberSignInWithGoogle(
        onResult = { result ->
            when (result) {
                // Cancelling is not treated as an error, so no dialog appears and only the
                // progress flag is cleared.
                NativeSignInResult.ClosedByUser -> {
                    viewModel.updateState { it.copy(inProgress = false) }
                }

                is NativeSignInResult.NetworkError -> {
                    viewModel.updateState { it.copy(inProgress = false) }
                    viewModel.showErrorDialog("Please check your internet connection")
                }

                is NativeSignInResult.Error -> {
                    // Only generic errors are reported to Sentry, with the library's message
                    // attached. Network errors and cancellations are not reported.
                    Sentry.captureMessage("SIGN-IN-ERROR ${result.message}", SentryLevel.ERROR)
                    viewModel.updateState { it.copy(inProgress = false) }
                    viewModel.showErrorDialog("Ooops, something went wrong. Please try again later")
                }

                // Unlike the other branches, this one does not clear inProgress itself, so the
                // button stays disabled while onUserGoogleSigninSuccess takes over.
                NativeSignInResult.Success -> {
                    viewModel.onUserGoogleSigninSuccess()
                }
            }
        })

    // A blank error string means no dialog is shown. Dismissing the dialog calls hideErrorDialog
    // on the view model.
    if (state.error.isNotBlank()) {
        val error = state.error
        SignInErrorDialog(
            error = error,
            onDismiss = viewModel::hideErrorDialog
        )
    }

    ManabieScreenContent(
        state.inProgress,
        {
            // The view model is notified first and the native flow is started second, so its state
            // update comes before any result callback.
            viewModel.onClickManabieSignIn()
            authState.startFlow()
        },
        onNavigateBack = onNavigateBack
    )
}

@Composable
private fun ManabieScreenContent(
    inProgress: Boolean,
    onClickManabieSignIn: () -> Unit,
    onNavigateBack : () -> Unit
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(paddingValues = paddingValues)
                .fillMaxSize()
        ) {
            BackButton(
                onClick = onNavigateBack,
                modifier = Modifier.padding(
                    horizontal = CynotroSpacing.extraSmall,
                    vertical = CynotroSpacing.small
                )
            )

            // Arrangement.Bottom works together with the weighted spacer below. The logos sit
            // under the 56dp top padding, and the spacer takes all remaining height, which pushes
            // the button and the terms text to the bottom.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 56.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // ContentScale.None draws each logo at its intrinsic size, with no scaling to fit.
                Image(
                    painter = painterResource(id = R.drawable.ic_logo),
                    contentDescription = "image description",
                    contentScale = ContentScale.None
                )

                Spacer(modifier = Modifier.height(CynotroSpacing.large))

                Image(
                    painter = painterResource(id = R.drawable.ic_logo_text),
                    contentDescription = "image description",
                    contentScale = ContentScale.None
                )

                Spacer(modifier = Modifier.weight(1f))

                ContinueWithGoogleButton(
                    inProgress = inProgress,
                    onClick = onClickManabieSignIn
                )

                TermsOfUseText()
            }
        }
    }
}

@Composable
private fun ContinueWithGoogleButton(
    inProgress: Boolean,
    onClick: () -> Unit
) {
    // Disabling the button while inProgress stops a second tap from starting another sign-in flow.
    // widthIn caps the button at 580dp on wide screens.
    PrimaryButton(
        onClick = onClick,
        modifier = Modifier
            .widthIn(max = 580.dp)
            .padding(horizontal = CynotroSpacing.extraExtraLarge, vertical = 0.dp),
        enabled = !inProgress,
        containerColor = Color.White
    ) {
        Row(
            modifier = Modifier.padding(horizontal = CynotroSpacing.large, vertical = 0.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // While a sign-in is in progress, the spinner replaces the Google icon and the label
            // switches to neutral200, so the disabled state is visible.
            if (inProgress) {
                ProgressAnimation()
            } else {
                // Color.Unspecified keeps the drawable's own multicolour artwork instead of
                // tinting it with the content colour.
                Icon(
                    painter = painterResource(id = R.drawable.ic_google),
                    contentDescription = "google logo icon",
                    tint = Color.Unspecified
                )
            }
            Spacer(Modifier.width(CynotroSpacing.small))
            Text(
                text = stringResource(LokaliseR.string.continue_with_google),
                color = if (!inProgress) CynotroColors.primaryTextColor else CynotroColors.neutral200,
                textAlign = TextAlign.Center,
                style = CynotroTextStyle.textMedium700
            )
        }
    }
}

@Preview
@Composable
fun ManabieSignInScreenPreview() {
    // The preview renders the stateless content only, so it needs no view model, Hilt setup or
    // Supabase client.
    ManabieScreenContent(
        inProgress = false,
        onClickManabieSignIn = {},
        onNavigateBack = {}
    )
}
