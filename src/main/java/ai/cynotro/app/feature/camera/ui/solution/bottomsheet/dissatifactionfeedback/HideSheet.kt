/*
 * Suspends until the given sheet state finishes animating the bottom sheet to hidden.
 */
package ai.cynotro.app.feature.camera.ui.solution.bottomsheet.dissatifactionfeedback

import androidx.compose.material3.SheetState

private suspend fun hideSheet(sheetState: SheetState) {
    with(sheetState) {
        hide()
    }
}
