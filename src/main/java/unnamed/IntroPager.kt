/*
 * Shows three onboarding images in a horizontally swipeable pager driven by the caller's
 * PagerState, with top padding on the whole pager. Each page index picks one slide composable, and
 * an index past 2 renders nothing, so a page count above three leaves blank pages.
 */
package unnamed

import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.feature.signin.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

@Composable
fun IntroPager(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
) {
    HorizontalPager(
        state = pagerState,
        modifier = modifier
            .fillMaxSize()
            .padding(top = CynotroSpacing.extraExtraExtraLarge),
    ) { page ->
        when (page) {
            0 -> FirstSlide()
            1 -> SecondSlide()
            2 -> ThirdSlide()
        }
    }
}

@Composable
private fun FirstSlide() {
    // Only the first slide adds horizontal padding; the other two fill the page edge to edge.
    val modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = CynotroSpacing.large)

    // With a null contentDescription, accessibility services treat each slide image as decorative.
    Image(
        painter = painterResource(R.drawable.onboarding_slide_01),
        contentDescription = null,
        modifier = modifier,
    )
}

@Composable
private fun SecondSlide() {
    val modifier = Modifier.fillMaxSize()

    Image(
        painter = painterResource(R.drawable.onboarding_slide_02),
        contentDescription = null,
        modifier = modifier,
    )
}

@Composable
private fun ThirdSlide() {
    val modifier = Modifier.fillMaxSize()


    Image(
        painter = painterResource(R.drawable.onboarding_slide_03),
        contentDescription = null,
        modifier = modifier,
    )
}
