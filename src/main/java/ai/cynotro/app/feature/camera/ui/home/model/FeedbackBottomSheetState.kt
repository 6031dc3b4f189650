/*
 * Models the feedback sheet as either hidden or shown for one solution and its selected lens.
 */
package ai.cynotro.app.feature.camera.ui.home.model

import ai.cynotro.app.core.model.lenses.Lenses

sealed class FeedbackBottomSheetState {
    data class Show(val solutionId: Int, val selectedLens: Lenses) : FeedbackBottomSheetState()
    data object Hide : FeedbackBottomSheetState()
}
