/*
 * Draws a horizontal divider line whose color defaults to the theme's neutral300 and whose
 * modifier passes straight through.
 */
package ai.cynotro.app.core.ui.component

import ai.cynotro.app.core.theme.CynotroColors
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun CynotroDivider(
  modifier: Modifier = Modifier,
  color: Color = CynotroColors.neutral300,
) {
  HorizontalDivider(modifier = modifier, color = color)
}
