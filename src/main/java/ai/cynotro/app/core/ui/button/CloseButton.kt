/*
 * Draws a round 48 dp close control: an IconButton clipped to a circle over half-transparent
 * lightBlack, showing the ic_x icon tinted white and passing taps to the caller's onClick.
 */
package ai.cynotro.app.core.ui.button

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.ui.R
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
fun CloseButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(
        onClick = { onClick() },
        modifier = modifier
            .size(48.dp)
            .clip(CircleShape)
            .background(CynotroColors.lightBlack.copy(alpha = .5f)),
    ) {
        // With a null description the icon supplies no label for accessibility services.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_x),
            contentDescription = null,
            tint = Color.White,
        )
    }
}
