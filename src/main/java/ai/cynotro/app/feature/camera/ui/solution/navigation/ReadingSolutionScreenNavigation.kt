/*
 * Reading solution destinations: the shared share action plus one step-chat target.
 */
package ai.cynotro.app.feature.camera.ui.solution.navigation

sealed class ReadingSolutionScreenNavigation : BaseSolutionNavigation() {
    data object ToStepChatSolutionScreenNon : ReadingSolutionScreenNavigation()
}
