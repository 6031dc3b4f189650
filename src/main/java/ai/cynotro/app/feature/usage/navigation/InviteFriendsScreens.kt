/*
 * Holds the serializable object used as the invite-friends destination key.
 */
package ai.cynotro.app.feature.usage.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
sealed class InviteFriendsScreens {
    @Serializable
    data object InviteFriends : NavKey
}
