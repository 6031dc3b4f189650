/*
 * Draws a centred row of small circular indicators, one per pager page, and marks the current page
 * with a darker colour. It reads pageCount and currentPage from the PagerState, so it redraws as
 * the pager moves, and it keeps no state of its own.
 */
package unnamed

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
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
fun PagerDots(
    pagerState: PagerState
) {
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(bottom = CynotroSpacing.small),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center
    ) {
        // For example, with 3 pages and currentPage 1, dot 1 is neutral400 and dots 0 and 2 are
        // neutral200. If pageCount is zero, the row is empty.
        repeat(pagerState.pageCount) { iteration ->
            val color = if (pagerState.currentPage == iteration) {
                CynotroColors.neutral400
            } else {
                CynotroColors.neutral200
            }
            // Padding comes before clip and background, so the gap around each dot stays
            // transparent. size then makes the painted circle exactly 8dp.
            Box(
                modifier = Modifier
                    .padding(CynotroSpacing.extraExtraSmall)
                    .clip(CircleShape)
                    .background(color)
                    .size(8.dp)
            )
        }
    }
}
