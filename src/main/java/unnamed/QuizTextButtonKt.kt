/*
 * Draws a quiz answer as a full-width text button. The container and shade colours switch on
 * isSelected, and PrimaryButton supplies the button shell and click handling. The preview shows a
 * selected button with a fixed label.
 */
package unnamed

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
import androidx.compose.ui.unit.dp

@Composable
fun QuizTextButton(
  text: String,
  isSelected: Boolean,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Selected buttons use neutral100 with a neutral300 shade, and unselected ones use white with
  // neutral200. The label colour never changes, so these two colours are all that marks the state.
  val containerColor = if (isSelected) {
    CynotroColors.neutral100
  } else {
    Color.White
  }
  val contentColor = if (isSelected) {
    CynotroColors.neutral300
  } else {
    CynotroColors.neutral200
  }

  PrimaryButton(
    onClick = onClick,
    modifier = modifier,
    fillMaxWidth = true,
    containerColor = containerColor,
    shadeColor = contentColor,
  ) {
    // The text fills the button width and is aligned to the start, so labels line up on the left.
    Text(
      text = text,
      modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 14.dp)
        .padding(horizontal = CynotroSpacing.large),
      color = CynotroColors.primaryTextColor,
      style = CynotroTextStyle.textMedium700,
      textAlign = TextAlign.Start,
    )
  }
}

@Composable
fun QuizTextButtonPreview() {
  QuizTextButton(
    text = "Next",
    isSelected = true,
    onClick = {},
  )
}
