/*
 * Renders a round badge with an icon. A shade-colored circle sits at the back, a primary-colored
 * disc is drawn over it but lifted by bottom padding so a crescent of shade shows beneath, and the
 * icon is centered on top. Colors, icon and diameter are parameters with defaults.
 */
package ai.cynotro.app.feature.onboarding.ui.intro.view

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.feature.onboarding.R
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
    primaryColor: Color = CynotroColors.primaryVerdigris,
    shadeColor: Color = CynotroColors.shadeVerdigris,
    @DrawableRes iconRes: Int = R.drawable.lens_biology_on,
    size: Dp = 56.dp,
) {
    // Horizontal padding is applied before the background, so it adds unpainted space on each
    // side. The final size sets the circle's diameter, which defaults to 56 dp.
    Box(
        modifier =
            modifier
                .padding(horizontal = CynotroSpacing.extraSmall)
                .background(shadeColor, CircleShape)
                .clip(CircleShape)
                .size(size),
    ) {
        // The disc fills the outer circle except for the bottom padding, so it is shifted up. This
        // leaves a band of shadeColor visible along the lower edge.
        Box(
            modifier =
                Modifier
                    .padding(bottom = CynotroSpacing.extraSmall)
                    .background(primaryColor, CircleShape)
                    .fillMaxSize(),
        )
        // Color.Unspecified keeps the drawable's own colors instead of tinting it. The null
        // contentDescription marks the icon as decorative, and it stays 28 dp whatever size is
        // passed.
        Icon(
            imageVector = ImageVector.vectorResource(iconRes),
            contentDescription = null,
            modifier =
                Modifier
                    .align(Alignment.Center)
                    .size(28.dp),
            tint = Color.Unspecified,
        )
    }
}
