/*
 * Sealed set of navigation events for the chat history screen, made up of two parameterless
 * objects.
 */
package ai.cynotro.app.feature.chat.ui.historychat

import ai.cynotro.app.core.utilities.base.NavigationDestination

sealed class ChatHistoryScreenNavigation : NavigationDestination {

    data object PowerCynotro : ChatHistoryScreenNavigation()

    data object HideKeyboard : ChatHistoryScreenNavigation()
}
