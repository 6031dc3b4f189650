/*
 * Shows a centred heading whose text follows the pager's current page. Reading currentPage during
 * composition makes the title recompose as the user swipes.
 */
package unnamed

import ai.cynotro.app.core.lokalise.R as LR
import ai.cynotro.app.core.theme.CynotroTextStyle
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

@Composable
fun PageTitle(
    pagerState: PagerState,
    modifier: Modifier = Modifier
) {
    Text(
        text = when (pagerState.currentPage) {
            // Only indices 0 and 1 have their own text. Every other index, such as 2 or 5, falls
            // to the else branch and shows the third slide's string.
            0 -> stringResource(LR.string.onboarding_slide_1)
            1 -> stringResource(LR.string.onboarding_slide_2)
            else -> stringResource(LR.string.onboarding_slide_3)
        },
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = CynotroTextStyle.heading2,
    )
}
