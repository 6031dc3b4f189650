/*
 * Step chat navigation destinations: one hides the keyboard, the other opens the solution.
 */
package ai.cynotro.app.feature.chat.ui.stepchat

import ai.cynotro.app.core.utilities.base.NavigationDestination

sealed class StepChatNavigation : NavigationDestination {
    data object HideKeyboard : StepChatNavigation()
    data object ToSolution : StepChatNavigation()
}
