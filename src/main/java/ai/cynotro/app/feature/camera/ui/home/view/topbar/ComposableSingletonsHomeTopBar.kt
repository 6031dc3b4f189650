/*
 * Provides two composable lambdas, each drawing one white vector icon loaded from a drawable
 * resource.
 */
package ai.cynotro.app.feature.camera.ui.home.view.topbar

import ai.cynotro.app.feature.camera.R
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

/**
 * A top-level val, so one lambda instance is reused; the null contentDescription leaves the icon
 * unnamed for accessibility services.
 */
internal val historyIcon: @Composable () -> Unit = {
  Icon(
      imageVector = ImageVector.vectorResource(id = R.drawable.ic_history),
      contentDescription = null,
      tint = Color.White,
  )
}

/**
 * Same as historyIcon apart from the drawable it loads.
 */
internal val menuIcon: @Composable () -> Unit = {
  Icon(
      imageVector = ImageVector.vectorResource(id = R.drawable.ic_menu),
      contentDescription = null,
      tint = Color.White,
  )
}
