/*
 * Lists the destinations the home screen can navigate to, each carrying the arguments its target
 * needs; being sealed, a when over it can cover every case.
 */
package ai.cynotro.app.feature.camera.ui.home

import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.utilities.base.NavigationDestination
import ai.cynotro.app.core.utilities.navigation.PaywallSource

sealed class HomeScreenNavigation : NavigationDestination {
    /**
     * Destinations with arguments are data classes, so two requests compare equal when their
     * values match.
     */
    data class HomeChatScreen(val lens: Lenses) : HomeScreenNavigation()
    data class Paywall(val source: PaywallSource) : HomeScreenNavigation()
    data class CropScreen(val uri: String, val lens: Lenses, val isScreenshot: Boolean): HomeScreenNavigation()
    /**
     * Destinations without arguments are data objects, a single shared instance each.
     */
    data object DeveloperScreen : HomeScreenNavigation()
    data object InviteFriendsScreen : HomeScreenNavigation()
    data object HistoryScreen : HomeScreenNavigation()
    data object MyUsageScreen : HomeScreenNavigation()
    data object CynotroForSchoolsScreen : HomeScreenNavigation()

}
