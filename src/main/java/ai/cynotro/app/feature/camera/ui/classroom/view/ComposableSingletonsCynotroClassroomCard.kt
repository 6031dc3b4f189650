/*
 * Supplies a reusable composable that draws the feature's ic_x vector drawable as a 24dp icon.
 */
package ai.cynotro.app.feature.camera.ui.classroom.view

import ai.cynotro.app.feature.camera.R
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

internal object `ComposableSingletonsCynotroClassroomCardKt` {
  /**
   * A null contentDescription makes accessibility services treat the icon as decorative, and
   * Color.Unspecified applies no tint, so the drawable keeps its own colours instead of taking the
   * content colour.
   */
  internal val `lambda$_1351497369`: @Composable () -> Unit = {
    Icon(
      imageVector = ImageVector.vectorResource(R.drawable.ic_x),
      contentDescription = null,
      modifier = Modifier.size(24.dp),
      tint = Color.Unspecified,
    )
  }
}
