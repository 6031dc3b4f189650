/*
 * Callable that forces a new measurement by changing the state a measure pass reads and marking
 * the constraint set as dirty.
 */
package ai.cynotro.app.feature.signin.ui.codevalidation

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class RemeasureRequest(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() {
        // Flipping instead of assigning true means every call changes the value.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }
}
