/*
 * Holds the invite screen's state, where the reward reads 20 until the stored value loads.
 */
package ai.cynotro.app.feature.usage.ui.invitefriends

import ai.cynotro.app.core.utilities.viewstate.ViewState

data class InviteFriendsViewState(
    val referralCode: String = "",
    val referralGivenSnapAward: Int = 20,
    val error: String? = null
) : ViewState
