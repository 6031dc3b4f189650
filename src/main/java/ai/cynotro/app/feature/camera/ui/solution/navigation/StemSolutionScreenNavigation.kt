/*
 * STEM solution destinations are going back with a feedback flag, opening step chat, showing a
 * paywall tagged with its source, or opening image preview.
 */
package ai.cynotro.app.feature.camera.ui.solution.navigation

import ai.cynotro.app.core.utilities.navigation.PaywallSource

sealed class StemSolutionScreenNavigation : BaseSolutionNavigation() {
    data class NavigateBack(val shouldShowFeedback: Boolean) : StemSolutionScreenNavigation()
    /**
     * The solver task id is nullable, so the step-chat screen must cope without one.
     */
    data class ToStepChatSolutionScreen(
        val solverTaskId: String?
    ) : StemSolutionScreenNavigation()

    data class Paywall(val source: PaywallSource) : StemSolutionScreenNavigation()
    data object ToImagePreviewScreen : StemSolutionScreenNavigation()
}
