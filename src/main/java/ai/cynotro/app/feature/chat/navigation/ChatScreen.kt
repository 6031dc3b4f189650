/*
 * Serializable chat destination keys for navigation, each carrying its arguments as constructor
 * fields with defaults so any route can be built with no arguments.
 */
package ai.cynotro.app.feature.chat.navigation

import ai.cynotro.app.core.model.lenses.Lenses
import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

/**
 * Routes for the chat feature (Nav 3).
 */
@Serializable
sealed class ChatScreen : NavKey {

    @Serializable
    data class HomeChatRoute(
        val lens: Lenses = Lenses.MATH,
    ) : ChatScreen()

    /**
     * solverTaskId may be null, and solutionId defaults to 0.
     */
    @Serializable
    data class StepChatRoute(
        val lens: Lenses = Lenses.MATH,
        val solutionId: Int = 0,
        val solverTaskId: String? = null,
    ) : ChatScreen()

    @Serializable
    data class ChatHistoryRoute(
        val lens: Lenses = Lenses.MATH,
        val solutionId: Int = 0,
        val midSummaryWork: String = "",
        val midSummaryEncouragementCorner: String = "",
    ) : ChatScreen()

    /**
     * solutionId is declared before lens here, unlike the other routes, so positional construction
     * takes the id first.
     */
    @Serializable
    data class TutoringChatRoute(
        val solutionId: Int = 0,
        val lens: Lenses = Lenses.MATH,
    ) : ChatScreen()
}
