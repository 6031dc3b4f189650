package ai.cynotro.app.feature.camera.ui.solution.bottomsheet

import ai.cynotro.app.core.ui.R
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

// Shared composable lambdas of the easy help paywall bottom sheet
internal object `ComposableSingletonsEasyHelpPaywallBottomSheetKt` {
  // Empty content
  internal val `lambda$52868523`: @Composable () -> Unit = {
  }

  // Close icon
  internal val `lambda$-352184182`: @Composable () -> Unit = {
    Icon(imageVector = ImageVector.vectorResource(R.drawable.ic_x),
        contentDescription = null, tint = Color.Unspecified)
  }
}
