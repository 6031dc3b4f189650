/*
 * Navigation destination emitted by the history solution screen, carrying a created share URL.
 */
package ai.cynotro.app.feature.history.ui.solution

import ai.cynotro.app.core.utilities.base.NavigationDestination

sealed class HistorySolutionScreenNavigation : NavigationDestination {
    data class ShareSolution(val shareUrl: String) : HistorySolutionScreenNavigation()
}
