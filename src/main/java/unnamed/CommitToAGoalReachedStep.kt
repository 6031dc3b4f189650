/*
 * Lays out one onboarding step as children placed straight into the caller's Column: a localized
 * heading, then three full-width images in a fixed order, with theme spacing between them. As a
 * ColumnScope extension it creates no container of its own, so the caller's Column sets the
 * arrangement and alignment. The preview wraps the step in a top-aligned Column to supply that
 * scope.
 */
package unnamed

import ai.cynotro.app.core.lokalise.R as LokaliseResources
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.feature.signin.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

@Composable
internal fun ColumnScope.CommitToAGoalReachedStep() {
    // The top gap uses the smaller large spacing; every later gap uses extraExtraLarge.
    Spacer(modifier = Modifier.height(CynotroSpacing.large))

    // Only the heading gets horizontal padding, so the text is inset while the images below span
    // the column's full width.
    Text(
        text = stringResource(LokaliseResources.string.onboarding_commit_to_a_goal),
        modifier = Modifier.padding(horizontal = CynotroSpacing.extraExtraLarge),
        style = CynotroTextStyle.heading2,
        textAlign = TextAlign.Start
    )

    Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraLarge))

    // A null contentDescription leaves these images unlabelled for accessibility services, and
    // padding() with no arguments adds no space.
    Image(
        painter = painterResource(R.drawable.goal_slider_4),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .padding(),
    )

    Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraLarge))

    Image(
        painter = painterResource(R.drawable.goal_slider_5),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .padding(),
    )

    Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraLarge))

    Image(
        painter = painterResource(R.drawable.goal_slider_6),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
    )
    // As the last child with weight 1f, this spacer takes whatever height is left in the parent,
    // which keeps the content above pinned to the top.
    Spacer(modifier = Modifier.weight(1f))
}

@Preview
@Composable
private fun CommitToAGoalReachedStepPreview() {
    // Column supplies the ColumnScope receiver that the step needs before it can be called.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CommitToAGoalReachedStep()
    }
}
