/*
 * Holds one reusable composable lambda that draws the Material close icon, labelled "Close" for
 * accessibility.
 */
package ai.cynotro.app.feature.usage.ui.usage.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Because the lambda is a val on an object, every caller shares the same instance.
 */
internal object ComposableSingletonsUsageTopBarKt {
  // Close icon shown in the usage top bar
  val lambda_1: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Default.Close,
      contentDescription = "Close"
    )
  }
}
