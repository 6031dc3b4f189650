/*
 * Draws one dot per pager page in a centered row, and the dot for the current page is darker than
 * the others. It reads pageCount and currentPage from the PagerState it is given, so the row
 * updates when that pager changes page.
 */
package ai.cynotro.app.feature.onboarding.ui.intro.view

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
internal fun PagerDots(pagerState: PagerState) {
    Row(
        modifier =
            Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(bottom = CynotroSpacing.small),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // Iteration runs from 0 until pageCount, so a 3-page pager yields 3 dots and exactly one
        // of them equals currentPage. With zero pages the row stays empty.
        repeat(pagerState.pageCount) { iteration ->
            val color = if (pagerState.currentPage == iteration) CynotroColors.neutral400 else CynotroColors.neutral200
            // Padding comes before clip and background, so the spacing around each 8 dp circle
            // stays unpainted and only the circle itself takes the color.
            Box(
                modifier =
                    Modifier
                        .padding(CynotroSpacing.extraExtraSmall)
                        .clip(CircleShape)
                        .background(color)
                        .size(8.dp),
            )
        }
    }
}
