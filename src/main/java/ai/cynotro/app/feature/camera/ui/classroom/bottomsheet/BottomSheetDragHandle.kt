package ai.cynotro.app.feature.camera.ui.classroom.bottomsheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable

/**
 * The handle drawn at the top of the classroom sheets.
 */
@Composable
internal fun BottomSheetDragHandle() {
    BottomSheetDefaults.DragHandle()
}
