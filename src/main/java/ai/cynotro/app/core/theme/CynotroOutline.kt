package ai.cynotro.app.core.theme

import androidx.compose.ui.unit.dp

/**
 * Border widths in dp, from 0 for None up to 3.
 */
object CynotroOutline {
    val None = 0.dp
    val Thin = 1.dp
    val Thick = 2.dp
    val ExtraThick = 3.dp
}
