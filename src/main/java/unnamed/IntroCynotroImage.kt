/*
 * Shows one illustration at the bottom of the intro screen for each pager page. The pager's
 * current page picks the image, so at most one is visible at a time. Page 0's image sits at the
 * bottom start and pages 1 and 2 at the bottom end. Any other page shows none.
 */
package unnamed

import ai.cynotro.app.feature.signin.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

/**
 * Must be called inside a Box, because each AnimatedVisibility is placed with BoxScope.align.
 */
@Composable
internal fun BoxScope.IntroCynotroImage(pagerState: PagerState) {
    AnimatedVisibility(
        visible = pagerState.currentPage == 0,
        modifier = Modifier.align(Alignment.BottomStart),
        enter = slideInHorizontally(initialOffsetX = { 0 }),
        exit = slideOutHorizontally(targetOffsetX = { 0 }),
        content = {
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_cynotro_1),
                contentDescription = null,
            )
        },
    )
    AnimatedVisibility(
        visible = pagerState.currentPage == 1,
        modifier = Modifier.align(Alignment.BottomEnd),
        enter = slideInHorizontally(initialOffsetX = { it }),
        exit = slideOutHorizontally(targetOffsetX = { it }),
    ) {
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_cynotro_2),
            contentDescription = null,
            modifier = Modifier.align(Alignment.BottomEnd),
        )
    }
    AnimatedVisibility(
        visible = pagerState.currentPage == 2,
        modifier = Modifier.align(Alignment.BottomEnd),
        enter = slideInHorizontally(initialOffsetX = { it }),
        exit = slideOutHorizontally(targetOffsetX = { it }),
    ) {
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_cynotro_3),
            contentDescription = null,
            modifier = Modifier.align(Alignment.BottomEnd),
        )
    }
}
