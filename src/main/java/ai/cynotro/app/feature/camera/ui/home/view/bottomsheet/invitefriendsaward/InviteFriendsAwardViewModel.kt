/*
 * Builds the invite-friends award sheet's state from the award amount that AppGlobalRepository
 * returns. The repository is read once, when the view model is created, and the state keeps its
 * defaults until that read completes.
 */
package ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.invitefriendsaward

import ai.cynotro.app.core.utilities.base.BaseViewModel
import ai.cynotro.app.data.remote.repository.AppGlobalRepository
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
public class InviteFriendsAwardViewModel @Inject public constructor(
  private val appGlobalRepository: AppGlobalRepository,
) : BaseViewModel<InviteFriendsAwardViewState>() {
  init {
    fetchReferralReceivedSnapAward()
  }

  override fun defaultViewState(): InviteFriendsAwardViewState = InviteFriendsAwardViewState()

  private fun fetchReferralReceivedSnapAward() {
    viewModelScope.launch {
      // first() suspends until the flow emits, takes only that value and stops collecting, so
      // later changes to the award never reach the state.
      val data = appGlobalRepository.getReferralGivenSnapAward().first()
      updateState {
        copy(inviteFriendsSnapAward = data)
      }
    }
  }
}
