package ai.cynotro.app.core.ui.icon

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Feedback
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The app's vector icons that are not drawable resources.
 */
object CynotroIcons {
    val Feedback: ImageVector = Icons.Outlined.Feedback
}
