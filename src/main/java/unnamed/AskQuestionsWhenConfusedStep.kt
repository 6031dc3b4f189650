/*
 * Shows one onboarding step inside a caller's Column: a full-width decorative image, then a
 * centered heading, with spacers setting the vertical rhythm. The function extends ColumnScope
 * because Modifier.weight exists only there. The two weight(1f) spacers split the leftover height
 * equally, which keeps the heading midway between the image and the fixed bottom gap. The preview
 * wraps the step in a Column to supply that scope.
 */
package unnamed

import ai.cynotro.app.core.lokalise.R as LokaliseR
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.feature.signin.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

@Composable
fun ColumnScope.AskQuestionsWhenConfusedStep() {
    Spacer(Modifier.height(CynotroSpacing.extraExtraLarge))

    // A null description marks the image as decorative, so accessibility services skip it.
    Image(
        painter = painterResource(id = R.drawable.img_slide_14_help),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth()
    )

    // This spacer and the one after the text each take half of the free height.
    Spacer(Modifier.weight(1f))

    Text(
        text = stringResource(LokaliseR.string.onboarding_ask_questions_when_confused),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CynotroSpacing.extraExtraLarge),
        textAlign = TextAlign.Center,
        style = CynotroTextStyle.heading1,
    )

    Spacer(Modifier.weight(1f))

    // A fixed gap stays below the flexible space, so the heading never reaches the bottom edge.
    Spacer(Modifier.height(CynotroSpacing.extraLarge))
}

@PreviewCynotro
@Composable
private fun AskQuestionsWhenConfusedStepPreview() {
    // Column gives the ColumnScope receiver that the step needs to call.
    Column {
        AskQuestionsWhenConfusedStep()
    }
}
