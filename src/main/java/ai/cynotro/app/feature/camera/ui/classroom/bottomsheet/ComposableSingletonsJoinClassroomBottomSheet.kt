/*
 * Holds two shared composable lambdas for the classroom-join sheet: one that draws nothing, and
 * one that shows the localised classroom-name placeholder in neutral400 with the textMedium500
 * style.
 */
package ai.cynotro.app.feature.camera.ui.classroom.bottomsheet

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Each lambda is a val of a singleton object, so every use reads the same instance.
 */
internal object `ComposableSingletonsJoinClassroomBottomSheetKt` {
  // Empty content slot
  internal val `lambda$957160005`: @Composable () -> Unit = {}

  // Placeholder shown in the classroom name input
  internal val `lambda$_929341878`: @Composable () -> Unit = {
    Text(
      text = stringResource(R.string.classroom_name_input_drawer_placeholder),
      color = CynotroColors.neutral400,
      style = CynotroTextStyle.textMedium500,
    )
  }
}
