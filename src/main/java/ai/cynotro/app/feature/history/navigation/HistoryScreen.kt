/*
 * Serializable navigation keys for the history feature: one route without arguments, and one
 * carrying a lens and two integer ids.
 */
package ai.cynotro.app.feature.history.navigation

import ai.cynotro.app.core.model.lenses.Lenses
import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
sealed class HistoryScreen: NavKey {

    @Serializable
    data object MainRoute: HistoryScreen()

    @Serializable
    data class SolutionHistoryRoute(
        val lens: Lenses, val solutionId: Int, val snapId: Int
    ): HistoryScreen()

}
