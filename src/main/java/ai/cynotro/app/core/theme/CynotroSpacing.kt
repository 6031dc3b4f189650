package ai.cynotro.app.core.theme

import androidx.compose.ui.unit.dp

/**
 * Spacing scale in dp, growing from 2 to 64.
 */
object CynotroSpacing {
    val None = 0.dp
    val ExtraExtraSmall = 2.dp
    val ExtraSmall = 4.dp
    val Small = 8.dp
    val Medium = 12.dp
    val Large = 16.dp
    val ExtraLarge = 24.dp
    val ExtraExtraLarge = 40.dp
    val ExtraExtraExtraLarge = 64.dp
}
