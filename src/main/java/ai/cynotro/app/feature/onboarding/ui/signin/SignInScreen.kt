/*
 * Builds the Compose sign-in screen that runs a native Google sign-in through the Supabase
 * compose-auth plugin. SignInScreen collects the view model's state and routes each sign-in result
 * into state updates or the error dialog. It passes the in-progress flag down to ScreenContent and
 * SignInButton, which disable the button and show a progress animation while the flag is set. A
 * click first notifies the view model and then starts the flow; the result arrives later in
 * onResult. A lifecycle watcher clears the in-progress flag whenever the lifecycle drops back to
 * CREATED.
 */
package ai.cynotro.app.feature.onboarding.ui.signin

import ai.cynotro.app.core.lokalise.R as LokaliseR
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryButton
import ai.cynotro.app.core.ui.component.ProgressAnimation
import ai.cynotro.app.feature.onboarding.R
import ai.cynotro.app.feature.onboarding.ui.signin.dialog.SignInErrorDialog
import ai.cynotro.app.feature.onboarding.ui.signin.view.TermsOfUseText
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import io.github.jan.supabase.compose.auth.composable.NativeSignInResult
import io.github.jan.supabase.compose.auth.composable.rememberSignInWithGoogle
import io.github.jan.supabase.compose.auth.composeAuth
import io.sentry.Sentry
import io.sentry.SentryLevel

@Composable
fun SignInScreen(
    model: SignInViewModel = hiltViewModel()
) {
    val state by model.viewState.collectAsState()

    HandleLifeCycleEvents(model)

    // The remembered state's startFlow launches the native flow, and onResult gets exactly one
    // NativeSignInResult case. Each non-success branch resets inProgress so the button becomes
    // clickable again. Success is handed to onUserGoogleSigninSuccess without touching inProgress
    // here.
    val authState = model.supabaseClient.composeAuth.rememberSignInWithGoogle(
        onResult = { result ->
            when (result) {
                NativeSignInResult.ClosedByUser -> model.updateState { it.copy(inProgress = false) }
                is NativeSignInResult.NetworkError -> {
                    model.updateState { it.copy(inProgress = false) }
                    model.showErrorDialog("Please check your internet connection")
                }

                is NativeSignInResult.Error -> {
                    // Only generic errors are reported to Sentry, at ERROR level; cancellation by
                    // the user and network errors are not.
                    Sentry.captureMessage("SIGN-IN-ERROR ${result.message}", SentryLevel.ERROR)
                    model.updateState { it.copy(inProgress = false) }
                    model.showErrorDialog(
                        "Ooops, something went wrong. Please try again later",
                    )
                }

                NativeSignInResult.Success -> model.onUserGoogleSigninSuccess()
            }
        }
    )

    // The error string also acts as the dialog's visibility flag: a blank string hides it, and
    // dismissing the dialog calls hideErrorDialog.
    if (state.error.isNotBlank()) {
        SignInErrorDialog(state.error) { model.hideErrorDialog() }
    }

    // The view model is notified before startFlow is called, so it sees the click before any
    // result callback can run.
    ScreenContent(onClickSignIn = {
        model.onClickSignIn()
        authState.startFlow()
    }, inProgress = state.inProgress)
}

@Composable
private fun HandleLifeCycleEvents(model: SignInViewModel) {
    // Clears the in-progress flag whenever the lifecycle is back in CREATED
    val lifecycleOwner = LocalLifecycleOwner.current
    // Collecting currentStateFlow as state recomposes on every lifecycle transition. The
    // LaunchedEffect keyed on it then restarts for each new state. For example, when the app is
    // backgrounded mid-flow, ON_STOP moves the state from STARTED to CREATED and the flag is
    // cleared.
    val lifecycleState by lifecycleOwner.lifecycle.currentStateFlow.collectAsState()
    LaunchedEffect(lifecycleState) {
        when (lifecycleState) {
            Lifecycle.State.CREATED -> model.updateState { it.copy(inProgress = false) }
            else -> {}
        }
    }
}

@Composable
private fun ScreenContent(
    onClickSignIn: () -> Unit,
    inProgress: Boolean
) {
    // The column stacks its children from the bottom, and the image's weight(1f) absorbs the
    // leftover height. This keeps the heading, button and terms text pinned to the lower edge.
    Scaffold(modifier = Modifier.fillMaxSize()) { paddings ->
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(paddings)
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Bottom
        ) {
            // The top gap is bounded between extraLarge and extraExtraLarge, so the image never
            // touches the top inset.
            Spacer(
                modifier = Modifier.heightIn(
                    CynotroSpacing.extraLarge,
                    CynotroSpacing.extraExtraLarge,
                ),
            )

            Image(
                painter = painterResource(id = R.drawable.ic_initial_login),
                contentDescription = null,
                modifier = Modifier
                    .padding()
                    .weight(1f)
            )

            Text(
                modifier = Modifier.padding(
                    top = CynotroSpacing.large,
                    bottom = CynotroSpacing.extraExtraLarge,
                ),
                text = stringResource(LokaliseR.string.onboarding_lets_go_snap_and_learn),
                style = CynotroTextStyle.heading2,
                textAlign = TextAlign.Center
            )

            SignInButton(inProgress, onClickSignIn)
            TermsOfUseText()
        }
    }
}

@Composable
internal fun SignInButton(
    inProgress: Boolean,
    onClick: () -> Unit
) {
    // The width is capped at 580dp so the button does not stretch across large screens. It is
    // disabled while inProgress is set, which blocks a second startFlow while one is running.
    PrimaryButton(
        onClick = onClick,
        modifier = Modifier
            .widthIn(max = 580.dp)
            .padding(horizontal = CynotroSpacing.extraExtraLarge),
        enabled = !inProgress,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = CynotroSpacing.large),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The spinner and its gap appear only during sign-in, and the label is dimmed to
            // neutral200 at the same time.
            if (inProgress) {
                ProgressAnimation()
                Spacer(modifier = Modifier.width(CynotroSpacing.small))
            }
            Text(
                text = stringResource(LokaliseR.string.signin_button_cta),
                color = if (!inProgress) Color.White else CynotroColors.neutral200,
                textAlign = TextAlign.Center,
                style = CynotroTextStyle.textMedium700
            )
        }
    }
}

@Preview
@Composable
fun SignInScreenPreview() {
    // The preview renders ScreenContent directly, so it needs no view model or Supabase client.
    ScreenContent(onClickSignIn = {}, inProgress = false)
}
