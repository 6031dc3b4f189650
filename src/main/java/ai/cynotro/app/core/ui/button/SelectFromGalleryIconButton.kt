/*
 * Draws a 56 by 57 dp clickable tile with a half-transparent dark fill and a white gallery icon,
 * and calls the caller's onClick when it is tapped. The caller's modifier comes first in the
 * chain, so the fixed size, clip, fill and click handling are layered on after whatever the caller
 * supplies.
 */
package ai.cynotro.app.core.ui.button

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.ui.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

@Composable
fun SelectFromGalleryIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clip comes before background and clickable, so both the fill and the press indication stay
    // inside the rounded shape; putting background first would paint a plain rectangle.
    Box(
        modifier = modifier
            .height(56.dp)
            .width(57.dp)
            .clip(
                // Rounded only on the right-hand side
                RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 56.dp,
                    bottomEnd = 56.dp,
                    bottomStart = 0.dp
                )
            )
            .background(color = CynotroColors.lightBlack.copy(alpha = 0.5f))
            .clickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        // With TopStart alignment the padding alone places the icon, 13 dp from the start edge and
        // 14 dp from the top, inside the fixed 56 dp high tile.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_gallery),
            contentDescription = "",
            tint = Color.White,
            modifier = Modifier
                .padding(
                    start = 13.dp,
                    top = 14.dp,
                    end = CynotroSpacing.large,
                    bottom = 14.dp
                )
                .size(CynotroSpacing.extraLarge)
        )
    }
}
