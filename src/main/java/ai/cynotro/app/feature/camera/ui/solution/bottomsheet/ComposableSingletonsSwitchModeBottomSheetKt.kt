package ai.cynotro.app.feature.camera.ui.solution.bottomsheet

import ai.cynotro.app.feature.camera.R
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

// Shared composable lambdas of the switch mode bottom sheet
internal object `ComposableSingletonsSwitchModeBottomSheetKt` {
  // Empty content
  internal val `lambda$-699531258`: @Composable () -> Unit = {
  }

  // Close icon
  internal val `lambda$-842359995`: @Composable () -> Unit = {
    Icon(imageVector = ImageVector.vectorResource(R.drawable.ic_x),
        contentDescription = null, tint = Color.Unspecified)
  }
}
