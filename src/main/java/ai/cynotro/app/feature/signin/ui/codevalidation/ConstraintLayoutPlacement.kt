/*
 * Wraps Measurer2.performLayout as a placement lambda: the measurables and their placeables are
 * captured at construction, and each invoke lays them out in the placement scope it is given.
 */
package ai.cynotro.app.feature.signin.ui.codevalidation

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class ConstraintLayoutPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        this.measurer.performLayout(
            scope,
            this.measurables,
            this.placeableMap
        )
    }
}
