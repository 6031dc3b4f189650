/*
 * Holds a shared composable lambda that draws the rocket mode tooltip as white localized text in
 * the app's medium weight style.
 */
package ai.cynotro.app.feature.camera.ui.solution.view.topbar

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroTextStyle
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

val rocketModeTooltip: @Composable () -> Unit = {
  val modifier = Modifier.padding(horizontal = 12.dp).padding(vertical = 8.dp)
  val s = stringResource(R.string.rocket_mode_tooltip)
  val textMedium700 = CynotroTextStyle.textMedium700
  Text(text = s, modifier = modifier, color = Color.White, style = textMedium700)
}
