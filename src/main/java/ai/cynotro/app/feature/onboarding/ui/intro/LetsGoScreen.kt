/*
 * Shows the onboarding "let's go" step: an illustration, a heading and one button at the bottom of
 * a white screen. LetsGoScreen gets a Hilt-provided LetsGoViewModel and wraps the stateless
 * ScreenContent in a Scaffold. Tapping the button first calls the view model's onStepViewed and
 * then the caller's navigation callback. The preview reuses ScreenContent with no-op callbacks, so
 * it needs no view model.
 */
package ai.cynotro.app.feature.onboarding.ui.intro

import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryTextButton
import ai.cynotro.app.feature.onboarding.R
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun LetsGoScreen(
    onNavigateToNextScreen: () -> Unit,
    viewModel: LetsGoViewModel = hiltViewModel<LetsGoViewModel>(),
) {
    // The Scaffold's inner padding is passed down so the column stays clear of the Scaffold's
    // insets.
    Scaffold { padding ->
        ScreenContent(
            padding,
            onStepViewed = { viewModel.onStepViewed() },
            onNavigateToNextScreen = onNavigateToNextScreen,
        )
    }
}

@Preview
@Composable
private fun LetsGoScreenPreview() {
    // Calls ScreenContent directly because hiltViewModel needs a Hilt-enabled host, which a
    // preview does not have.
    ScreenContent(
        padding = PaddingValues(top = CynotroSpacing.large),
        onStepViewed = {},
        onNavigateToNextScreen = {},
    )
}


@Composable
private fun ScreenContent(
    padding: PaddingValues,
    onStepViewed: () -> Unit,
    onNavigateToNextScreen: () -> Unit,
) {
    // Arrangement.Bottom together with the image's weight makes the image take all leftover
    // height, which pins the heading and button to the bottom.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(padding),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Bottom,
    ) {
        // weight(1f) sizes the image to the remaining height and widthIn caps its width at 500dp;
        // a null contentDescription keeps screen readers from announcing it.
        Image(
            painter = painterResource(id = R.drawable.intro_04),
            contentDescription = null,
            modifier = Modifier
                .padding()
                .weight(1f)
                .widthIn(max = 500.dp)
                .fillMaxSize(),
        )
        Text(
            text = stringResource(id = ai.cynotro.app.core.lokalise.R.string.onboarding_lets_personalize),
            style = CynotroTextStyle.heading2,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraExtraLarge))
        // The click handler records the step before it navigates, so onStepViewed runs while this
        // screen is still shown.
        PrimaryTextButton(
            text = stringResource(id = ai.cynotro.app.core.lokalise.R.string.onboarding_lets_go),
            onClick = { onStepViewed(); onNavigateToNextScreen() },
            modifier = Modifier
                .widthIn(max = 564.dp)
                .padding(horizontal = 32.dp),
        )
        // Keeps the button away from the bottom edge.
        Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))
    }
}
