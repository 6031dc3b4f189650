/*
 * Shows a three-page horizontal pager of slide images above a badge and a continue button, and
 * reports a viewed step once when the content enters composition. The public screen wraps the
 * private content in a Scaffold and supplies the view model callback. The content owns the pager
 * state, and the continue button reads that state to either scroll forward or hand control back
 * through the navigation callback.
 */
package unnamed

import ai.cynotro.app.core.lokalise.R as LokaliseR
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.ui.button.PrimaryTextButton
import ai.cynotro.app.feature.signin.R
import ai.cynotro.app.feature.signin.ui.onboarding.intro.LetsGoViewModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.launch

@Composable
fun CynotroAppStoreReviewScreen(
    onNavigateToNextScreen: () -> Unit,
    viewModel: LetsGoViewModel = hiltViewModel()
) {
    // Scaffold's inner padding is applied inside the column so content clears any bars the
    // Scaffold reserves; remembering the lambda keyed on the view model keeps one callback
    // instance across recompositions.
    Scaffold { padding ->
        ScreenContent(
            padding = padding,
            onStepViewed = remember(viewModel) { { viewModel.onStepViewed() } },
            onNavigateToNextScreen = onNavigateToNextScreen
        )
    }
}

@Composable
private fun ScreenContent(
    padding: PaddingValues,
    onStepViewed: () -> Unit,
    onNavigateToNextScreen: () -> Unit
) {
    val scope = rememberCoroutineScope()
    // Keyed on Unit, the effect runs once on entering composition and not on recomposition;
    // leaving and re-entering composition reports the step again.
    LaunchedEffect(Unit) {
        onStepViewed()
    }
    // Page count is fixed at three, matching image indices 0, 1 and 2.
    val state = rememberPagerState { 3 }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(padding),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(
                R.raw.onboarding_slide02_accuracy
            )
        )
        // Weight 1 gives the pager all height left after the badge, button and spacers, which the
        // column's bottom arrangement pushes down; width is capped at 500 dp.
        HorizontalPager(
            state = state,
            modifier = Modifier
                .padding()
                .weight(1f)
                .widthIn(max = 500.dp)
                .fillMaxSize(),
        ) { page ->
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The box is fixed at 196 by 224 dp, and its inner padding leaves a 172 by 216 dp
                // area for the image.
                Box(
                    modifier = Modifier
                        .width(196.dp)
                        .height(224.dp)
                        .padding(horizontal = 12.dp, vertical = 4.dp),
                ) {
                    Image(
                        modifier = Modifier.fillMaxSize(),
                        painter = painterResource(id = page.getImageResource()),
                        contentDescription = ""
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraLarge))
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_apple_badge),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraExtraLarge))
        PrimaryTextButton(
            text = stringResource(LokaliseR.string.general_continue),
            onClick = remember(state, onNavigateToNextScreen, scope) {
                {
                    // Advances one page per tap until the last page, then navigates: with three
                    // pages, taps on pages 0 and 1 scroll to 1 and 2, and a tap on page 2 calls
                    // the navigation callback.
                    if (state.currentPage == state.pageCount - 1) {
                        onNavigateToNextScreen()
                    } else {
                        // The scroll is a suspending animation, so it runs in the
                        // composition-scoped coroutine scope, which is cancelled when the content
                        // leaves composition.
                        scope.launch {
                            state.animateScrollToPage(state.currentPage + 1)
                        }
                    }
                }
            },
            modifier = Modifier
                .widthIn(max = 564.dp)
                .padding(horizontal = 32.dp)
        )
        Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))
    }
}

/**
 * Maps pager index to slide art: 0 and 1 are explicit, and every other index, including page 2,
 * takes the else branch.
 */
private fun Int.getImageResource() = when (this) {
    0 -> R.drawable.img_slide_03
    1 -> R.drawable.img_slide_03_2
    else -> R.drawable.img_slide_03_3
}

@Preview
@Composable
private fun CynotroAccuracyScreenPreview() {
    // Renders the private content directly with top padding and no-op callbacks, bypassing the
    // Scaffold and view model.
    ScreenContent(
        padding = PaddingValues(top = CynotroSpacing.large),
        onStepViewed = {},
        onNavigateToNextScreen = {}
    )
}
