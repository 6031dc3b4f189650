/*
 * Suspends until the given sheet state has animated the bottom sheet hidden.
 */
package ai.cynotro.app.feature.camera.ui.solution.stem

import androidx.compose.material3.SheetState

suspend fun hideSwitchModeBottomSheet(
    sheetState: SheetState
) {
    sheetState.hide()
}
