/*
 * Measures and places ConstraintLayout children through a shared Measurer2 and an inline-DSL
 * constraint set. measure lets performMeasure fill a map of placeables and return the overall
 * size, then sizes the layout to that result. performLayout places the children from that same
 * map, so measuring must finish before placement. Reading the two states ties each pass to content
 * changes and to remeasure requests.
 */
package ai.cynotro.app.feature.signin.ui.codevalidation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class ConstraintLayoutMeasurePolicy(
    val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        list: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // A new map is made on each pass, so performLayout only places what this pass measured.
        val placeables = mutableMapOf<Measurable, Placeable>()
        // Reading the state subscribes this measurement to content changes.
        contentTracker.value
        val size =
            measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                list,
                placeables,
                optimizationLevel,
            )
        // Reading the state lets a remeasure request trigger a new measurement.
        remeasureRequesterState.value
        return layout(size.width, size.height) { with(measurer) { performLayout(list, placeables) } }
    }
}
