/*
 * Stores one shared composable lambda that draws the error dialog's title: the localized
 * solver-solution error string, full width and centered in CynotroTextStyle.textLarge700. The
 * extension property returns that same stored instance.
 */
package ai.cynotro.app.core.ui.component

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroTextStyle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

internal object ComposableSingletonsErrorDialog {
  // Centered title of the error dialog
  @JvmField
  val lambda1: @Composable () -> Unit = {
      Text(
          text = stringResource(R.string.solver_solution_error_title),
          modifier = Modifier.fillMaxWidth(),
          textAlign = TextAlign.Center,
          style = CynotroTextStyle.textLarge700
      )
  }
}

/**
 * The getter returns the existing field, so callers share one lambda.
 */
internal val ComposableSingletonsErrorDialog.`lambda-1`: @Composable() (() -> Unit)
  @JvmName(name = "getLambda_1")
  get() {
    return ComposableSingletonsErrorDialog.lambda1
  }
