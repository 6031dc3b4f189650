/*
 * Lays out one paywall feature line as a row: a vector icon from a drawable resource id, a small
 * gap, then a bold large title, all centred vertically. Callers may override the gap below the row
 * and the icon size, which defaults to 40.dp.
 */
package ai.cynotro.app.feature.paywall.ui.paywall.multisteppaywall.view

import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun FeatureRow(
    title: String,
    icon: Int,
    modifier: Modifier = Modifier,
    spacing: Dp = CynotroSpacing.large,
    iconSize: Dp = 40.dp
) {
    // Bottom padding is applied after the caller's modifier, so stacked rows are spaced by it.
    Row(
        modifier = modifier
            .padding(bottom = spacing),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null description leaves the icon decorative, so only the title is announced, and
        // Unspecified tint keeps the vector's own colours.
        Icon(
            imageVector = ImageVector.Companion.vectorResource(icon),
            contentDescription = null,
            modifier = Modifier.Companion.size(iconSize),
            tint = Color.Companion.Unspecified
        )
        Spacer(Modifier.width(CynotroSpacing.small))
        Text(
            text = title,
            style = CynotroTextStyle.textLarge700,
        )
    }
}
