/*
 * Shows a fixed onboarding slide suggesting tutoring for extra help, with a full-width
 * illustration near the top and a centred heading below it, and it takes no inputs or callbacks.
 * It extends ColumnScope so its spacers can use weight, which is why the preview wraps it in a
 * Column.
 */
package unnamed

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
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.UseTutoringStep() {
    Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraLarge))
    // A null contentDescription marks the illustration as decorative, so accessibility services do
    // not announce it.
    Image(
        painter = painterResource(R.drawable.img_slide_15_tutor),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth()
    )
    // This spacer and the one after the text split the leftover height equally, which centres the
    // heading vertically between the image and the fixed bottom margin.
    Spacer(modifier = Modifier.weight(1f))
    Text(
        text = stringResource(ai.cynotro.app.core.lokalise.R.string.onboarding_use_tutoring_for_extra_help),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CynotroSpacing.extraExtraLarge, vertical = 0.dp),
        textAlign = TextAlign.Center,
        style = CynotroTextStyle.heading1
    )
    Spacer(modifier = Modifier.weight(1f))
    Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))
}

@Preview(showBackground = true)
@Composable
private fun UseTutoringStepPreview() {
    Column {
        UseTutoringStep()
    }
}
