/*
 * Holds two icon lambdas as properties of one object, so every caller reuses the same lambda
 * instance. The camera icon takes no receiver and can be placed in any layout. The microphone icon
 * needs a Box scope.
 */
package ai.cynotro.app.feature.chat.ui.view.chatinput

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.feature.chat.R
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

// Shared composable lambdas used by the chat input.
object ComposableSingletonsChatInput {
    /**
     * Draws the camera vector at a fixed 24dp, tinted neutral500.
     */
    val cameraIcon: @Composable () -> Unit = {
        Icon(
            modifier = Modifier.size(24.dp),
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_camera),
            contentDescription = "",
            tint = CynotroColors.neutral500
        )
    }

    /**
     * The BoxScope receiver means this can only be invoked inside a Box. It uses no scope members
     * and keeps the Icon's default size and tint.
     */
    val microphoneIcon: @Composable BoxScope.() -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_microphone),
            contentDescription = null
        )
    }
}
