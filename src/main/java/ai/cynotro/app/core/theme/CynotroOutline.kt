/*
 * Border widths in dp, stepping from no outline to three dp.
 */
package ai.cynotro.app.core.theme

import androidx.compose.ui.unit.dp

object CynotroOutline {
    val none = 0.dp
    val thin = 1.dp
    val thick = 2.dp
    val extraThick = 3.dp
}
