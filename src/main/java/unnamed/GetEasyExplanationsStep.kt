/*
 * Shows the onboarding slide with the explanations heading in the caller's Column, from top to
 * bottom: fixed gap, full-width image, weighted spacer, centered heading, weighted spacer, fixed
 * gap. The ColumnScope receiver is needed for the weight modifiers, so the preview wraps it in a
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
fun ColumnScope.GetEasyExplanationsStep() {
    Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraLarge))
    // The image is decorative, so its null description keeps it out of screen reader output.
    Image(
        modifier = Modifier.fillMaxWidth(),
        painter = painterResource(R.drawable.img_slide_13),
        contentDescription = null,
    )
    Spacer(modifier = Modifier.weight(1f))
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CynotroSpacing.extraExtraLarge),
        text = stringResource(id = LokaliseR.string.onboarding_get_easy_explanations),
        style = CynotroTextStyle.heading1,
        textAlign = TextAlign.Center,
    )
    // This has the same weight as the spacer above the heading, so the heading sits centered in
    // the leftover height.
    Spacer(modifier = Modifier.weight(1f))
    Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))
}

@Preview
@Composable
private fun GetEasyExplanationsStepPreview() {
    Column {
        GetEasyExplanationsStep()
    }
}
