/*
 * Shows the onboarding slide heading for the pager's current page, centered and styled as
 * heading2.
 */
package ai.cynotro.app.feature.onboarding.ui.intro.view

import ai.cynotro.app.core.lokalise.R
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
    modifier: Modifier = Modifier,
) {
    Text(
        text =
            when (pagerState.currentPage) {
                // Pages 0 and 1 each have their own string, and any other index (2 or higher)
                // falls through to the third slide's text.
                0 -> stringResource(R.string.onboarding_slide_1)
                1 -> stringResource(R.string.onboarding_slide_2)
                else -> stringResource(R.string.onboarding_slide_3)
            },
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = CynotroTextStyle.heading2,
    )
}
