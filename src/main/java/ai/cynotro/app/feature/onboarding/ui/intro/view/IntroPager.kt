/*
 * Renders the intro slides as a full-size horizontal pager whose page count and position come from
 * the caller's PagerState. Page indices 0, 1 and 2 map to three static slide images.
 */
package ai.cynotro.app.feature.onboarding.ui.intro.view

import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.feature.onboarding.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

@Composable
private fun FirstSlide() {
    // Only this first slide gets horizontal padding; the other two fill the full width.
    Image(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = CynotroSpacing.large),
        painter = painterResource(R.drawable.onboarding_slide_01),
        contentDescription = null,
    )
}

@Composable
fun IntroPager(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, so it is applied before this pager's own
    // full size and top padding.
    HorizontalPager(
        state = pagerState,
        modifier = modifier
            .fillMaxSize()
            .padding(top = CynotroSpacing.extraExtraExtraLarge),
    ) { page ->
        when (page) {
            // Any page index above 2 matches no branch and draws an empty page, so the state's
            // page count should stay at three.
            0 -> FirstSlide()
            1 -> SecondSlide()
            2 -> ThirdSlide()
        }
    }
}

@Composable
private fun SecondSlide() {
    Image(
        modifier = Modifier
            .fillMaxSize(),
        painter = painterResource(R.drawable.onboarding_slide_02),
        contentDescription = null,
    )
}

@Composable
private fun ThirdSlide() {
    Image(
        modifier = Modifier
            .fillMaxSize(),
        painter = painterResource(R.drawable.onboarding_slide_03),
        contentDescription = null,
    )
}
