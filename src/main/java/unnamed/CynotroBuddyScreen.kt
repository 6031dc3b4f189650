/*
 * Onboarding screen that shows a full-height illustration with a continue button beneath it. The
 * public entry point gets a Hilt-provided view model and hands its step-viewed callback to a
 * private, stateless content composable. The content reports the step as viewed once when it first
 * composes and leaves navigation to the caller's lambda. The preview reuses the same content with
 * empty callbacks, so it needs no view model.
 */
package unnamed

import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.ui.button.PrimaryTextButton
import ai.cynotro.app.feature.signin.R
import ai.cynotro.app.feature.signin.ui.onboarding.intro.LetsGoViewModel
import androidx.compose.foundation.Image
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

@Composable
fun CynotroBuddyScreen(
    onNavigateToNextScreen: () -> Unit,
    viewModel: LetsGoViewModel = hiltViewModel()

) {
    // The content is padded by the Scaffold's inner padding, so nothing is drawn under the
    // Scaffold's bars.
    Scaffold { padding ->
        ScreenContent(padding, viewModel :: onStepViewed, onNavigateToNextScreen)
    }
}

@Composable
private fun ScreenContent(
    padding: PaddingValues,
    onStepViewed: () -> Unit,
    onNavigateToNextScreen: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()

    // Because the key is the constant Unit, this runs when the content enters composition and not
    // on recompositions; it runs again only if the content leaves composition and returns.
    LaunchedEffect(Unit) {
        onStepViewed()
    }

    // With bottom arrangement and the image weighted, the image takes all height left after the
    // spacers and button, keeping the button near the bottom edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(padding),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The null description marks the image as decorative for accessibility; Fit keeps its
        // aspect ratio inside the width limit of 500dp.
        Image(
            painter = painterResource(R.drawable.img_slide04_hey),
            contentDescription = null,
            modifier = Modifier
                .padding()
                .weight(1f)
                .widthIn(max = 500.dp)
                .fillMaxSize(),
            contentScale = ContentScale.Fit
        )
        Spacer(Modifier.height(CynotroSpacing.extraExtraLarge))

        // The width limit is applied before the padding, so the button's content is at most 564 -
        // 2 × 32 = 500dp wide, the same as the image.
        PrimaryTextButton(
            text = stringResource(ai.cynotro.app.core.lokalise.R.string.general_continue),
            onClick = { onNavigateToNextScreen() },
            modifier = Modifier
                .widthIn(max = 564.dp)
                .padding(horizontal = 32.dp)
        )

        Spacer(Modifier.height(CynotroSpacing.extraLarge))
    }
}

private fun Int.getImageResource(): Int {
    return when (this) {
        1 -> R.drawable.img_slide_03
        2 -> R.drawable.img_slide_03_2
        else -> R.drawable.img_slide_03_3
    }
}

/**
 * Calls the content directly, so the preview needs no Hilt view model.
 */
@Composable
@Preview
private fun CynotroBuddyScreenPreview() {
    ScreenContent(
        padding = PaddingValues(top = CynotroSpacing.large), onStepViewed = {}, onNavigateToNextScreen = {}
    )
}
