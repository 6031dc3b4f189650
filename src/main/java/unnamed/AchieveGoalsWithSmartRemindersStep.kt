/*
 * Renders an onboarding step in a column: a full-width notification illustration at the top, then
 * a centred heading placed midway in the remaining space, plus a preview that hosts the step in a
 * Column.
 */
package unnamed

import ai.cynotro.app.core.lokalise.R as LokaliseR
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.feature.signin.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

@Composable
internal fun ColumnScope.AchieveGoalsWithSmartRemindersStep() {
    Spacer(
        modifier = Modifier.height(CynotroSpacing.extraExtraLarge),
    )
    Image(
        painter = painterResource(R.drawable.img_slide_17_notifications),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
    )
    // This spacer and the one after the heading both use weight(1f), so they split the leftover
    // height evenly and centre the heading vertically in that space.
    Spacer(
        modifier = Modifier.weight(1f),
    )
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CynotroSpacing.extraExtraLarge),
        text = stringResource(LokaliseR.string.onboarding_achieve_your_goals_with_reminders),
        style = CynotroTextStyle.heading1,
        textAlign = TextAlign.Center,
    )
    Spacer(
        modifier = Modifier.weight(1f),
    )
    // A fixed gap after the weighted spacer keeps the layout from ending flush with the bottom
    // edge.
    Spacer(
        modifier = Modifier.height(CynotroSpacing.extraLarge),
    )
}

@Preview
@Composable
private fun AchieveGoalsWithSmartRemindersStepPreview() {
    // The step is a ColumnScope extension, so the preview needs a Column to call it.
    Column {
        AchieveGoalsWithSmartRemindersStep()
    }
}
