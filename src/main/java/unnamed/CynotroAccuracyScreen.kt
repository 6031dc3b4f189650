/*
 * Shows one onboarding step with a Lottie animation on top, a heading with a fixed accuracy
 * percentage, and a continue button. The public composable wraps the private content in a
 * Scaffold, passes on its padding and binds the view model's onStepViewed. Pressing the button
 * calls onStepViewed before the navigation callback. A separate private function renders the
 * content with no-op callbacks.
 */
package unnamed

import ai.cynotro.app.core.lokalise.R as LokaliseR
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryTextButton
import ai.cynotro.app.feature.signin.R
import ai.cynotro.app.feature.signin.ui.onboarding.intro.LetsGoViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * The view model defaults to a Hilt-provided instance, but a caller can pass its own.
 */
@Composable
fun CynotroAccuracyScreen(
    onNavigateToNextScreen: () -> Unit,
    viewModel: LetsGoViewModel = hiltViewModel(),
) {
    Scaffold { paddingValues ->
        ScreenContent(
            paddingValues = paddingValues,
            onStepViewed = viewModel::onStepViewed,
            onNavigateToNextScreen = onNavigateToNextScreen,
        )
    }
}

@Composable
private fun ScreenContent(
    paddingValues: PaddingValues,
    onStepViewed: () -> Unit,
    onNavigateToNextScreen: () -> Unit,
) {
    // Bottom arrangement keeps the text and button against the lower edge, while the weighted
    // animation takes whatever height is left above them.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(paddingValues),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The composition loads asynchronously, so animation.value is null at first and nothing is
        // drawn until it resolves.
        val animation =
            rememberLottieComposition(
                spec = LottieCompositionSpec.RawRes(R.raw.onboarding_slide02_accuracy),
            )
        // widthIn caps the animation at 500dp before fillMaxSize, so on wide screens it stays
        // 500dp wide and centered, then the extra-large horizontal padding is applied inside that
        // width.
        LottieAnimation(
            composition = animation.value,
            modifier =
                Modifier
                    .padding()
                    .weight(1f)
                    .widthIn(max = 500.dp)
                    .fillMaxSize()
                    .padding(horizontal = CynotroSpacing.extraLarge),
        )
        Spacer(Modifier.height(CynotroSpacing.extraExtraLarge))
        // The percentage is passed as a literal string into the localized format string.
        Text(
            text =
                stringResource(
                    LokaliseR.string.onboarding_cynotro_has_x_percent_accuracy,
                    "98%",
                ),
            textAlign = TextAlign.Center,
            style = CynotroTextStyle.heading1,
        )
        Spacer(Modifier.height(CynotroSpacing.extraExtraExtraLarge))
        // The cap is 564dp, and 32dp of padding on each side leaves at most 500dp of button, the
        // same as the animation's width cap.
        PrimaryTextButton(
            text = stringResource(LokaliseR.string.general_continue),
            onClick = {
                onStepViewed()
                onNavigateToNextScreen()
            },
            modifier = Modifier.widthIn(max = 564.dp).padding(horizontal = 32.dp),
        )
        Spacer(Modifier.height(CynotroSpacing.extraLarge))
    }
}

/**
 * Both callbacks are empty, so the button does nothing here.
 */
@Composable
private fun CynotroAccuracyScreenPreview() {
    ScreenContent(
        paddingValues = PaddingValues(top = CynotroSpacing.large),
        onStepViewed = {},
        onNavigateToNextScreen = {},
    )
}
