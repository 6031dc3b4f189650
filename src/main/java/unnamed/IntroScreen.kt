/*
 * Shows the first onboarding slide: a Lottie animation fills the space above a centered headline
 * and a start button, all packed toward the bottom of a white full-screen column. IntroScreen
 * wraps the content in a Scaffold, passes its insets down as padding, and links the step-viewed
 * callback to the view model. The button reports the step and then navigates on.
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
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import androidx.compose.foundation.layout.Column

/**
 * The view model comes from Hilt by default, and a caller may pass one in instead.
 */
@Composable
internal fun IntroScreen(
    onNavigateToNextScreen: () -> Unit,
    viewModel: LetsGoViewModel = hiltViewModel()
) = Scaffold { values ->
    ScreenContent(
        values = values,
        onStepViewed = { viewModel.onStepViewed() },
        onNavigateToNextScreen = onNavigateToNextScreen
    )
}

@Composable
private fun ScreenContent(
    values: PaddingValues,
    onStepViewed: () -> Unit,
    onNavigateToNextScreen: () -> Unit
) = Column(
    modifier = Modifier
        .fillMaxSize()
        .background(Color.White)
        .padding(values),
    verticalArrangement = Arrangement.Bottom,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // The composition stays null until the raw resource is loaded, and reading it through the
    // delegate makes the column recompose when it arrives.
    val composition: LottieComposition? by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.onboarding_slide01_intro),
    )

    // weight(1f) gives the animation all the height left after the text, button and spacers. Crop
    // fills that box and may trim edges, and widthIn caps it at 500dp on wide screens.
    LottieAnimation(
        composition = composition,
        modifier = Modifier
            .padding()
            .weight(1f)
            .widthIn(max = 500.dp)
            .fillMaxSize(),
        contentScale = ContentScale.Crop
    )

    Spacer(Modifier.height(CynotroSpacing.extraExtraLarge))

    Text(
        text = stringResource(LokaliseR.string.onboarding_the_most_accurate_app),
        textAlign = TextAlign.Center,
        style = CynotroTextStyle.heading1
    )

    Spacer(Modifier.height(CynotroSpacing.extraExtraExtraLarge))

    // widthIn comes before padding, so the 32dp on each side sits inside the 564dp cap, leaving at
    // most 564 − 64 = 500dp for the button, the same as the animation.
    PrimaryTextButton(
        text = stringResource(LokaliseR.string.onboarding_lets_start),
        onClick = {
            onStepViewed()
            onNavigateToNextScreen()
        },
        modifier = Modifier
            .widthIn(max = 564.dp)
            .padding(horizontal = 32.dp)
    )

    // Arrangement.Bottom packs every child at the bottom, so this spacer alone keeps the button
    // off the edge.
    Spacer(Modifier.height(CynotroSpacing.extraLarge))
}

@Preview
@Composable
private fun IntroScreenPreview() {
    // The preview calls ScreenContent directly with no-op callbacks, so it needs no view model.
    ScreenContent(
        values = PaddingValues(top = CynotroSpacing.large),
        onStepViewed = { },
        onNavigateToNextScreen = { }
    )
}
