/*
 * Draws a quiz answer as a full-width PrimaryButton with start-aligned text. The selected flag
 * changes only the button's fill and stroke colours, and the text colour stays the same.
 */
package ai.cynotro.app.feature.onboarding.ui.quiz.view

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryButton
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun QuizTextButton(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Selected choices get a neutral100 fill, and unselected ones stay white.
    val containerColor = if (selected) CynotroColors.neutral100 else Color.White
    // This value feeds only strokeColor; the Text below always uses primaryTextColor.
    val textColor = if (selected) CynotroColors.neutral300 else CynotroColors.neutral200
    // Because enabled is fixed to true, the button accepts clicks in both states.
    PrimaryButton(
        onClick = onClick,
        modifier = modifier,
        isFullWidth = true,
        containerColor = containerColor,
        strokeColor = textColor,
        enabled = true,
        content = {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 14.dp)
                    .padding(horizontal = CynotroSpacing.large),
                text = text,
                color = CynotroColors.primaryTextColor,
                textAlign = TextAlign.Start,
                style = CynotroTextStyle.textMedium700,
            )
        }
    )
}

@Preview
@Composable
fun QuizTextButtonPreview() {
    // The positional arguments are the text "Next", selected true, and a click handler that does
    // nothing.
    QuizTextButton("Next", true, {})
}
