/*
 * Declares the app's navigation destinations as serializable singleton keys nested in one sealed
 * class; each object implements NavKey itself rather than extending CynotroGraph, so it is reached
 * as CynotroGraph.Name without being a subtype.
 */
package ai.cynotro.app.core.utilities.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

sealed class CynotroGraph : NavKey {
    /**
     * The serializer lets the key be written out and restored with a saved back stack.
     */
    @Serializable
    data object HomeChat : NavKey

    @Serializable
    data object Camera : NavKey

    @Serializable
    data object History : NavKey

    @Serializable
    data object Paywall : NavKey

    @Serializable
    data object InviteFriends : NavKey

    @Serializable
    data object ChatHistory : NavKey

    @Serializable
    data object TutoringChat : NavKey

    @Serializable
    data object StepChat : NavKey

    @Serializable
    data object SignIn : NavKey

    @Serializable
    data object Usage : NavKey

    @Serializable
    data object Developer : NavKey
}
