/*
 * Renders one onboarding slide into the caller's Column: a fixed top gap, a full-width image, a
 * centered heading and a fixed bottom gap. Two equal weighted spacers surround the heading, which
 * places it midway in the height left below the image. As a ColumnScope extension it must be
 * called inside a Column, as the preview does.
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
fun ColumnScope.GetBetterWithPracticeStep() {
    Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraLarge))
    // A null content description makes screen readers skip the image as decorative.
    Image(
        modifier = Modifier.fillMaxWidth(),
        painter = painterResource(R.drawable.img_slide_16_practice),
        contentDescription = null,
    )
    // This has the same weight as the spacer after the heading, so leftover height splits evenly
    // above and below it.
    Spacer(modifier = Modifier.weight(1f))
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CynotroSpacing.extraExtraLarge),
        text = stringResource(id = LokaliseR.string.onboarding_get_better_with_practice),
        style = CynotroTextStyle.heading1,
        textAlign = TextAlign.Center,
    )
    Spacer(modifier = Modifier.weight(1f))
    Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))
}

@Preview
@Composable
private fun GetBetterWithPracticeStepPreview() {
    Column {
        GetBetterWithPracticeStep()
    }
}
