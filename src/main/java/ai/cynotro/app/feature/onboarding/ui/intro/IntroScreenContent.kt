/*
 * Lays out the onboarding intro screen as a white, full-size column: a pager with an image drawn
 * over it fills the spare height, and page dots, a title and a next button sit below it. Every
 * pager-driven piece reads the same PagerState, so they all follow the page on screen. The button
 * passes pagerState.onClickNext a callback that scrolls to a page and the callback that leaves the
 * screen.
 */
package ai.cynotro.app.feature.onboarding.ui.intro

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.ui.button.PrimaryTextButton
import ai.cynotro.app.feature.onboarding.ui.intro.view.IntroPager
import ai.cynotro.app.feature.onboarding.ui.intro.view.IntroCynotroImage
import ai.cynotro.app.feature.onboarding.ui.intro.view.PageTitle
import ai.cynotro.app.feature.onboarding.ui.intro.view.PagerDots
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
private fun IntroScreenContent(
    padding: PaddingValues,
    pagerState: PagerState,
    onNavigateToNextScreen: () -> Unit,
    scope: CoroutineScope,
) = Column(
    modifier = Modifier
        .fillMaxSize()
        .background(Color.White)
        .padding(padding),
    verticalArrangement = Arrangement.Bottom,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // weight(1f) gives this box whatever height the fixed-size items below leave over, which keeps
    // them at the bottom.
    Box(
        modifier = Modifier.weight(1f),
        contentAlignment = Alignment.TopStart,
    ) {
        IntroPager(pagerState = pagerState)
        // Box draws its children in order, so the image is painted on top of the pager.
        IntroCynotroImage(pagerState = pagerState)
    }
    PagerDots(pagerState = pagerState)
    Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraExtraLarge))
    PageTitle(pagerState = pagerState)
    Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraExtraLarge))
    // animateScrollToPage suspends, but onClick is a plain callback, so the scroll is launched in
    // the caller's scope.
    PrimaryTextButton(
        text = stringResource(R.string.onboarding_next),
        onClick = {
            pagerState.onClickNext(
                scrollToPage = { page -> scope.launch { pagerState.animateScrollToPage(page) } },
                onNavigateToNextScreen = onNavigateToNextScreen,
            )
        },
        modifier = Modifier
            .widthIn(max = 564.dp)
            .padding(horizontal = 32.dp),
    )
    // Leaves a gap between the button and the bottom of the padded area.
    Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))
}
