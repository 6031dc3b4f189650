/*
 * Tutoring chat navigation destinations: hide the keyboard, or move on to the solution.
 */
package ai.cynotro.app.feature.chat.ui.tutoringchat

import ai.cynotro.app.core.utilities.base.NavigationDestination

sealed class TutoringChatNavigation : NavigationDestination {
    data object HideKeyboard : TutoringChatNavigation()
    data object ToSolution : TutoringChatNavigation()
}
