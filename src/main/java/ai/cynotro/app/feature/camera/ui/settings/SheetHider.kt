/*
 * Suspends while the given Material 3 bottom sheet state animates to hidden.
 */
package ai.cynotro.app.feature.camera.ui.settings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Hides the settings bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hideSheet(sheetState: SheetState) {
    sheetState.hide()
}
