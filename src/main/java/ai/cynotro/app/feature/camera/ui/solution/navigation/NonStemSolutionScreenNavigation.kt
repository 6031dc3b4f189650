/*
 * Non-STEM solution destinations: the shared share action plus one step-chat target.
 */
package ai.cynotro.app.feature.camera.ui.solution.navigation

sealed class NonStemSolutionScreenNavigation : BaseSolutionNavigation() {
    data object ToStepChatSolutionScreenNon : NonStemSolutionScreenNavigation()
}
