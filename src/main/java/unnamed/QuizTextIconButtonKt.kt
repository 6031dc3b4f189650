/*
 * Draws a quiz option from a QuizTextIconUiModel. The string resource becomes the label, and the
 * vector drawable appears after it at 32 dp only while the option is selected. The colours switch
 * on the selected flag just as in QuizTextButton, and PrimaryButton handles the shell and clicks.
 * Two previews show the same math option unselected and selected.
 */
package unnamed

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryButton
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun QuizTextIconButton(
  model: QuizTextIconUiModel,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Destructuring is positional and follows the model's componentN order, not the property names,
  // so reordering the model's properties would silently rebind these three values.
  val (title, icon, selected) = model
  val containerColor = if (selected) {
    CynotroColors.neutral100
  } else {
    Color.White
  }
  val contentColor = if (selected) {
    CynotroColors.neutral300
  } else {
    CynotroColors.neutral200
  }

  PrimaryButton(
    onClick = onClick,
    modifier = modifier,
    containerColor = containerColor,
    shadeColor = contentColor,
  ) {
    Row(
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // weight(1f) gives the label all the row width the icon leaves, which keeps the icon on the
      // trailing edge.
      Text(
        text = stringResource(id = title),
        modifier = Modifier.weight(1f),
        color = CynotroColors.primaryTextColor,
        style = CynotroTextStyle.textMedium700,
        textAlign = TextAlign.Start,
      )

      if (selected) {
        // An Unspecified tint keeps the drawable's own colours. The null contentDescription makes
        // the icon decorative, so the label alone describes the option.
        Icon(
          imageVector = ImageVector.vectorResource(
            id = icon,
          ),
          contentDescription = null,
          modifier = Modifier.size(32.dp),
          tint = Color.Unspecified,
        )
      }
    }
  }
}

@Composable
fun QuizTextIconButtonPreview() {
  val model = QuizTextIconUiModel(
    text = R.string.onboarding_subject_math,
    icon = ai.cynotro.app.feature.signin.R.drawable.ic_history_math,
    isSelected = false,
    label = "MATH"
  )
  QuizTextIconButton(
    model = model,
    onClick = {},
  )
}

@Composable
fun QuizTextIconButtonSelectedPreview() {
  val model = QuizTextIconUiModel(
    text = R.string.onboarding_subject_math,
    icon = ai.cynotro.app.feature.signin.R.drawable.ic_history_math,
    isSelected = true,
    label = "MATH"
  )
  QuizTextIconButton(
    model = model,
    onClick = {},
  )
}
