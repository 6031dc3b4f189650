/*
 * Draws a tappable, half-transparent 56 by 57 dp tab that is flat on its left edge and round on
 * its right, holding a white gallery icon; a tap anywhere on the tab calls onClick.
 */
package ai.cynotro.app.feature.camera.ui.home.view

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.feature.camera.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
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
    modifier: Modifier = Modifier
) {

    // The right corner radius of 56 dp matches the height, so the right side forms a half circle.
    // Clip comes before background and clickable, so the fill and the press indication stay inside
    // that shape.
    Box(
        modifier = modifier
            .height(56.dp)
            .width(57.dp)
            .clip(
                RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 56.dp,
                    bottomEnd = 56.dp,
                    bottomStart = 0.dp
                )
            )
            .background(CynotroColors.lightBlack.copy(alpha = 0.5f))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding comes before size, so the icon is extraLarge square and the insets are added
        // around it inside the tab.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_gallery),
            contentDescription = "",
            modifier = Modifier
                .padding(
                    start = 13.dp,
                    end = CynotroSpacing.large,
                    top = 14.dp,
                    bottom = 14.dp
                )
                .size(CynotroSpacing.extraLarge),
            tint = Color.White
        )
    }

}
