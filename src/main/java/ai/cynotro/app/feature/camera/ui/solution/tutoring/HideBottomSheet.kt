package ai.cynotro.app.feature.camera.ui.solution.tutoring

import androidx.compose.material3.SheetState

/**
 * Allows to hide bottom sheet from sheet state object
 *
 */
internal suspend fun hideBottomSheet(sheetState: SheetState) {
    // Suspends until the sheet is hidden; an interrupted animation throws CancellationException.
    sheetState.hide()
}
