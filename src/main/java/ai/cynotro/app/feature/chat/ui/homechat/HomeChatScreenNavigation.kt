/*
 * Closed set of navigation events for the home chat screen, each one a singleton object.
 */
package ai.cynotro.app.feature.chat.ui.homechat

import ai.cynotro.app.core.utilities.base.NavigationDestination

sealed class HomeChatScreenNavigation : NavigationDestination {
    data object HideKeyboard : HomeChatScreenNavigation()
    data object PowerCynotro : HomeChatScreenNavigation()
}
