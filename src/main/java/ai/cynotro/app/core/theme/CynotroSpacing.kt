/*
 * Spacing steps in dp, growing from 0 to 64 dp, kept as shared constants for layouts.
 */
package ai.cynotro.app.core.theme

import androidx.compose.ui.unit.dp

object CynotroSpacing {
    val none = 0.dp
    val extraExtraSmall = 2.dp
    val extraSmall = 4.dp
    val small = 8.dp
    val medium = 12.dp
    val large = 16.dp
    val extraLarge = 24.dp
    val extraExtraLarge = 40.dp
    val extraExtraExtraLarge = 64.dp
}
