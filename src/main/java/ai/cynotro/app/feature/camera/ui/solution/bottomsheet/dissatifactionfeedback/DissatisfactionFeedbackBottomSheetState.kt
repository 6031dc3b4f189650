package ai.cynotro.app.feature.camera.ui.solution.bottomsheet.dissatifactionfeedback

import ai.cynotro.app.core.model.lenses.Lenses

/**
 * State definitions for the dissatisfaction feedback bottom sheet.
 *
 * - Hide: Sheet is not visible
 * - Show: Sheet is visible for the given solution and lens
 */
sealed class DissatisfactionFeedbackBottomSheetState {

    /**
     * Represents the hidden state of the bottom sheet.
     */
    data object Hide : DissatisfactionFeedbackBottomSheetState()

    /**
     * Represents the visible state of the bottom sheet.
     *
     * @param solutionId The identifier of the solution
     * @param selectedLens The selected lens
     */
    data class Show(
        val solutionId: Int,
        val selectedLens: Lenses,
    ) : DissatisfactionFeedbackBottomSheetState()
}
