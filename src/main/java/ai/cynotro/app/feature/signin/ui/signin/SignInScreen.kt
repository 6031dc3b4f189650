/*
 * Renders the Google sign-in screen and connects its button to a native Google sign-in flow from
 * Supabase compose auth. SignInScreen collects the view model's state, passes `inProgress` to the
 * button and shows an error dialog while the error text is non-blank. A click first calls
 * `model.onClickSignIn` and then starts the flow. The flow's callback either clears `inProgress`
 * (cancel, error, network error) or hands off to `onUserGoogleSigninSuccess`. A lifecycle watcher
 * also clears `inProgress` each time the lifecycle enters CREATED, so a spinner is not left on
 * after an interrupted flow.
 */
package ai.cynotro.app.feature.signin.ui.signin

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryButton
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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import io.github.jan.supabase.compose.auth.composable.NativeSignInResult
import io.github.jan.supabase.compose.auth.composable.rememberSignInWithGoogle
import io.github.jan.supabase.compose.auth.composeAuth
import io.sentry.Sentry
import io.sentry.SentryLevel
import ai.cynotro.app.core.lokalise.R as LokaliseR

@Composable
fun SignInScreen(model: SignInViewModel = hiltViewModel()) {
    val state = model.viewState.collectAsState()
    HandleLifeCycleEvents(model)

    // The launcher is remembered across recompositions, and this callback runs once per finished
    // flow. Every failure branch resets `inProgress` before any dialog is shown, so the button is
    // enabled again.
    val launchIntent = model.supabaseClient.composeAuth.rememberSignInWithGoogle({ result ->
        when (result) {
            NativeSignInResult.ClosedByUser -> model.updateState { it.copy(inProgress = false) }
            is NativeSignInResult.Error -> {
                // Only the Error case is reported to Sentry; user cancellation and network errors
                // are handled silently apart from the state reset.
                Sentry.captureMessage("SIGN-IN-ERROR ${result.message}", SentryLevel.ERROR)
                model.updateState { it.copy(inProgress = false) }
                model.showErrorDialog("Ooops, something went wrong. Please try again later")
            }

            is NativeSignInResult.NetworkError -> {
                model.updateState { it.copy(inProgress = false) }
                model.showErrorDialog("Please check your internet connection")
            }

            // Success does not touch `inProgress`, so the spinner stays while the view model
            // handles the signed-in user.
            NativeSignInResult.Success -> model.onUserGoogleSigninSuccess()
        }
    })

    // The dialog stays composed for as long as `error` holds non-blank text, and its dismiss
    // action goes to `hideErrorDialog`.
    if (state.value.error.isNotBlank()) {
        SignInErrorDialog(state.value.error) { model.hideErrorDialog() }
    }

    // `onClickSignIn` runs before `startFlow`, so the view model sees the click before the Google
    // flow takes over the screen.
    ScreenContent(
        onClickSignIn = {
            model.onClickSignIn()
            launchIntent.startFlow()
        },
        inProgress = state.value.inProgress
    )
}

@Composable
private fun HandleLifeCycleEvents(model: SignInViewModel) {
    val lifeCycleOwner = LocalLifecycleOwner.current
    // Collecting `currentStateFlow` as state recomposes on every lifecycle change, and the
    // LaunchedEffect keyed on that value restarts once per new state.
    val state = lifeCycleOwner.lifecycle.currentStateFlow.collectAsState()
    LaunchedEffect(state.value) {
        when (state.value) {
            // The lifecycle enters CREATED both at first creation and when the screen is stopped,
            // for example when it goes to the background. In either case any leftover progress
            // state is cleared.
            Lifecycle.State.CREATED -> model.updateState { it.copy(inProgress = false) }
            Lifecycle.State.INITIALIZED,
            Lifecycle.State.DESTROYED,
            Lifecycle.State.STARTED,
            Lifecycle.State.RESUMED -> {
                // Do nothing
            }
        }
    }
}

@Composable
private fun ScreenContent(onClickSignIn: () -> Unit, inProgress: Boolean) {
    Scaffold(modifier = Modifier.fillMaxSize()) { padding ->
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(padding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Gives a top gap that can shrink from `extraExtraLarge` down to `extraLarge` when
            // vertical space is tight.
            Spacer(
                modifier = Modifier.heightIn(
                    min = CynotroSpacing.extraLarge,
                    max = CynotroSpacing.extraExtraLarge
                )
            )
            // `weight(1f)` lets the image take all height left over by the fixed items. This keeps
            // the heading, button and terms text stacked at the bottom.
            Image(
                painter = painterResource(R.drawable.ic_initial_login),
                contentDescription = null,
                modifier = Modifier
                    .padding()
                    .weight(weight = 1f)
            )

            Text(
                text = stringResource(LokaliseR.string.onboarding_lets_go_snap_and_learn),
                modifier = Modifier.padding(
                    top = CynotroSpacing.large,
                    bottom = CynotroSpacing.extraExtraLarge
                ),
                textAlign = TextAlign.Center,
                style = CynotroTextStyle.heading2,
            )
            SignInButton(
                inProgress,
                onClick = onClickSignIn
            )

            TermsOfUseText()
        }
    }
}

@Composable
private fun SignInButton(inProgress: Boolean, onClick: () -> Unit) {
    // The width is capped at 580 dp so the button does not stretch on wide screens. It is disabled
    // while in progress, which blocks repeat taps during a running flow.
    PrimaryButton(
        onClick = onClick,
        modifier = Modifier
            .widthIn(max = 580.dp)
            .padding(horizontal = CynotroSpacing.extraExtraLarge),
        enabled = !inProgress
    ) {
        Row(
            modifier = Modifier.padding(horizontal = CynotroSpacing.large),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // While in progress, a spinner precedes the label and the label is dimmed to
            // `neutral200` instead of white.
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

/**
 * Previews only the layout in its idle state, with a no-op click and no view model.
 */
@Preview(showSystemUi = true)
@Composable
fun SignInScreenPreview() = ScreenContent(onClickSignIn = { }, inProgress = false)
