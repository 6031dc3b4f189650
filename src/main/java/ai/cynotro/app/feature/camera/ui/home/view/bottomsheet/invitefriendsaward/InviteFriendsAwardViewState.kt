/*
 * Immutable state for the sheet; its defaults are shown until the view model copies the fetched
 * award into it.
 */
package ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.invitefriendsaward

import ai.cynotro.app.core.utilities.viewstate.ViewState

public data class InviteFriendsAwardViewState(
  public val inviteFriendsSnapAward: Int = 20,
  public val error: String = "",
) : ViewState
