/*
 * Lays out the opening onboarding step with the same heading as CommitToAGoalReachedStep, followed
 * by the first three slider images instead of the fourth to sixth. It emits its children straight
 * into the caller's Column rather than wrapping them, so that Column controls their arrangement
 * and alignment. The preview supplies that Column.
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
internal fun ColumnScope.CommitToAGoalStartStep() {
    // The top gap uses the smaller large spacing; the gaps between the heading and the images use
    // extraExtraLarge.
    Spacer(modifier = Modifier.height(CynotroSpacing.large))

    // The horizontal padding applies to the heading alone, so it sits inset while the images
    // stretch edge to edge.
    Text(
        text = stringResource(LokaliseResources.string.onboarding_commit_to_a_goal),
        modifier = Modifier.padding(horizontal = CynotroSpacing.extraExtraLarge),
        style = CynotroTextStyle.heading2,
        textAlign = TextAlign.Start
    )

    Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraLarge))

    // A null contentDescription means screen readers skip the image, and the argument-less
    // padding() call adds zero padding.
    Image(
        painter = painterResource(R.drawable.goal_slider_1),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .padding(),
    )

    Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraLarge))

    Image(
        painter = painterResource(R.drawable.goal_slider_2),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .padding(),
    )

    Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraLarge))

    Image(
        painter = painterResource(R.drawable.goal_slider_3),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
    )
    // Weight is only available inside ColumnScope; this spacer soaks up any leftover height below
    // the third image.
    Spacer(modifier = Modifier.weight(1f))
}

@Preview
@Composable
private fun CommitToAGoalStartStepPreview() {
    // Top arrangement and start alignment match the step's own left-aligned heading.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CommitToAGoalStartStep()
    }
}
