/*
 * Captures a measurer with its measurables and their placeables, so that running this block as a
 * placement block hands the scope to measurer.performLayout, which positions them.
 */
package ai.cynotro.app.feature.chat.ui.camera

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class LensBorderPlacementBlock(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, measurables, placeableMap)
    }
}
