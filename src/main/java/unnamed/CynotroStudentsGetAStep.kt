/*
 * Lays out a full-height onboarding slide inside a caller's Column: an illustration centred in the
 * free space, then a centred heading whose localized text is formatted with a percentage, then a
 * fixed bottom gap. The preview wraps it in a Column because the step is written as a ColumnScope
 * extension.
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

@Composable
fun ColumnScope.CynotroStudentsGetAStep() {
    // This spacer and the one above the heading both use weight 1f, so the height left after the
    // fixed-size children is split evenly above and below the image.
    Spacer(modifier = Modifier.weight(1f))
    Image(
        modifier = Modifier
            .fillMaxWidth()
            .padding(),
        painter = painterResource(R.drawable.img_slide_09_grades),
        contentDescription = null
    )
    Spacer(modifier = Modifier.weight(1f))
    // The string resource is formatted with the literal "90%" as its argument; the horizontal
    // padding keeps the centred heading away from the screen edges.
    Text(
        modifier = Modifier.padding(horizontal = CynotroSpacing.extraExtraLarge),
        text = stringResource(id = ai.cynotro.app.core.lokalise.R.string.onboarding_get_a_and_b, "90%"),
        textAlign = TextAlign.Center,
        style = CynotroTextStyle.heading1
    )
    // Medium and extra-large spacing stack to form one fixed gap beneath the heading.
    Spacer(modifier = Modifier.height(CynotroSpacing.medium))
    Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))

}

@Preview(showBackground = true)
@Composable
private fun CynotroStudentsGetAStepPreview() {
    // A Column supplies the ColumnScope receiver that the step's weight modifiers require.
    Column {
        CynotroStudentsGetAStep()
    }
}
