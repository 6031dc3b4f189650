package ai.cynotro.app.feature.camera.ui.solution.bottomsheet

import ai.cynotro.app.core.ui.R
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

// Shared composable lambdas of the solver chat bottom sheet
internal object `ComposableSingletonsSolverChatBottomSheetKt` {
  // Empty content
  internal val `lambda$-865921171`: @Composable () -> Unit = {
  }

  // Close icon
  internal val `lambda$-429961450`: @Composable () -> Unit = {
    Icon(imageVector = ImageVector.vectorResource(R.drawable.ic_x),
        contentDescription = null, tint = Color.Unspecified)
  }
}
