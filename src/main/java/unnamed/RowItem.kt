/*
 * Draws a circular badge in three layers. The bottom layer is an outer circle filled with the
 * shade colour. Above it sits an inner circle in the main colour, raised by a bottom padding so
 * that a rim of shade shows beneath it. On top is an untinted 28 dp vector icon, centred.
 */
package unnamed

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.feature.signin.R
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun RowItem(
    modifier: Modifier = Modifier,
    color: Color = CynotroColors.primaryVerdigris,
    shadeColor: Color = CynotroColors.shadeVerdigris,
    @DrawableRes icon: Int = R.drawable.lens_biology_on,
    size: Dp = 56.dp,
) {
    // The padding comes before the background, so the horizontal gap sits outside the circle, and
    // the size call sets the circle itself to 56 dp by default.
    Box(
        modifier = modifier
            .padding(horizontal = CynotroSpacing.extraSmall)
            .background(
                color = shadeColor,
                shape = CircleShape,
            )
            .clip(shape = CircleShape)
            .size(size),
    ) {
        // The bottom padding pulls this fill up from the lower edge, which leaves a strip of the
        // shade colour showing along the bottom of the outer circle.
        Box(
            modifier = Modifier
                .padding(bottom = CynotroSpacing.extraSmall)
                .background(
                    color = color,
                    shape = CircleShape,
                )
                .fillMaxSize(),
        )
        // Color.Unspecified keeps the drawable's own colours instead of tinting it, and the null
        // description keeps the icon out of accessibility.
        Icon(
            imageVector = ImageVector.vectorResource(icon),
            modifier = Modifier
                .align(Alignment.Center)
                .size(28.dp),
            tint = Color.Unspecified,
            contentDescription = null,
        )
    }
}
