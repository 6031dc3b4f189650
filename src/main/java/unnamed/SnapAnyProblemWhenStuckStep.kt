/*
 * Lays out one onboarding step inside a caller's Column. The step has a fixed top gap, a
 * full-width camera image, a centred heading set between two weighted spacers, and a fixed bottom
 * gap. It is declared on ColumnScope because the weight modifier is only available there.
 */
package unnamed

import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.feature.signin.R
import ai.cynotro.app.core.lokalise.R as LokaliseR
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
fun ColumnScope.SnapAnyProblemWhenStuckStep() {
    Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraLarge))

    Image(
        painter = painterResource(id = R.drawable.img_slide_12_camera),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
    )

    // Both weighted spacers have weight 1, so any leftover height is split evenly and the heading
    // sits midway between the image and the bottom gap.
    Spacer(modifier = Modifier.weight(1f))

    Text(
        text = stringResource(id = LokaliseR.string.onboarding_snap_any_problem_when_stuck),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CynotroSpacing.extraExtraLarge),
        style = CynotroTextStyle.heading1,
        textAlign = TextAlign.Center,
    )

    Spacer(modifier = Modifier.weight(1f))

    // This fixed gap after the lower weighted spacer keeps the heading off the bottom edge even
    // when there is no leftover height to share.
    Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))
}

@Preview
@Composable
private fun LetMeShowYouHowIWillHelpStepPreview() {
    // The preview wraps the step in a Column only to give it the ColumnScope receiver it needs.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SnapAnyProblemWhenStuckStep()
    }
}
