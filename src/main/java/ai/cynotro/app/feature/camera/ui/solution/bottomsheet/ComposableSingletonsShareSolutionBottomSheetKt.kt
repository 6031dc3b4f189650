package ai.cynotro.app.feature.camera.ui.solution.bottomsheet

import ai.cynotro.app.feature.camera.R
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

// Shared composable lambdas of the share solution bottom sheet
internal object `ComposableSingletonsShareSolutionBottomSheetKt` {
  // Empty content
  internal val `lambda$1758005807`: @Composable () -> Unit = {
  }

  // Close icon
  internal val `lambda$-710322729`: @Composable () -> Unit = {
    Icon(imageVector = ImageVector.vectorResource(R.drawable.ic_x),
        contentDescription = null, tint = Color.Unspecified)
  }
}
