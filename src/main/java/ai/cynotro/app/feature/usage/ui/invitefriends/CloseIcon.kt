/*
 * Draws the Material filled close icon, with "Close" as its content description for accessibility
 * services.
 */
package ai.cynotro.app.feature.usage.ui.invitefriends

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun CloseIcon() {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = "Close"
    )
}
