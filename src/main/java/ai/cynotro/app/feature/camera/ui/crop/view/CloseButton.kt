/*
 * Draws a round close control: a white cross icon on a half-transparent dark circle, forwarding
 * taps to the caller's callback.
 */
package ai.cynotro.app.feature.camera.ui.crop.view

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.feature.camera.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

@Composable
fun CloseButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier is applied first; clip comes before background so the translucent fill
    // is painted as a circle rather than a square.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .size(48.dp)
            .clip(CircleShape)
            .background(CynotroColors.lightBlack.copy(alpha = 0.5f))
    ) {
        // The null content description gives the icon no accessibility label.
        Icon(ImageVector.vectorResource(R.drawable.ic_x), null, tint = Color.White)
    }
}
