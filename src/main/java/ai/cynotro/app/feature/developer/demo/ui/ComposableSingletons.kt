/*
 * Holds one composable lambda that draws the filled Add icon, so screens can reuse a single shared
 * instance.
 */
package ai.cynotro.app.feature.developer.demo.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object `ComposableSingletonsDemoSolutionScreenKt` {

    internal val addIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Add, "")
    }
}
