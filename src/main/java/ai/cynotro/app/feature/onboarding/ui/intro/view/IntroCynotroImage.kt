/*
 * Shows one decorative picture per intro page in a corner of the enclosing Box, switching as the
 * given PagerState's current page changes. Pages 0, 1 and 2 each get their own picture, and any
 * other page gets none. Pass the same PagerState that IntroPager uses so that the pictures and the
 * slides stay in step.
 */
package ai.cynotro.app.feature.onboarding.ui.intro.view

import ai.cynotro.app.feature.onboarding.R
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

@Composable
fun BoxScope.IntroCynotroImage(pagerState: PagerState) {
    // Page 0's picture sits at the bottom start, and both lambdas return an offset of 0, so it
    // appears and disappears in place without sliding.
    AnimatedVisibility(
        modifier = Modifier
            .align(Alignment.BottomStart),
        visible = pagerState.currentPage == 0,
        enter = slideInHorizontally { 0 },
        exit = slideOutHorizontally { 0 },
    ) {
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_cynotro_1),
            contentDescription = null,
        )
    }
    // Pages 1 and 2 use the content's full width as the offset, so each picture slides in from the
    // right by its own width and leaves the same way.
    AnimatedVisibility(
        modifier = Modifier
            .align(Alignment.BottomEnd),
        visible = pagerState.currentPage == 1,
        enter = slideInHorizontally { it },
        exit = slideOutHorizontally { it },
    ) {
        Image(
            modifier = Modifier
                .align(Alignment.BottomEnd),
            imageVector = ImageVector.vectorResource(R.drawable.ic_cynotro_2),
            contentDescription = null,
        )
    }
    AnimatedVisibility(
        modifier = Modifier
            .align(Alignment.BottomEnd),
        visible = pagerState.currentPage == 2,
        enter = slideInHorizontally { it },
        exit = slideOutHorizontally { it },
    ) {
        Image(
            modifier = Modifier
                .align(Alignment.BottomEnd),
            imageVector = ImageVector.vectorResource(R.drawable.ic_cynotro_3),
            contentDescription = null,
        )
    }
}
