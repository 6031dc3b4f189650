/*
 * Drives the free snaps bottom sheet. On creation it loads the referral snap award into state, and
 * on request it sends a referral code for redemption. Progress, success and error all go through
 * updateState. Either outcome clears the stored referral code, and only success refreshes the user
 * quota.
 */
package ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.freesnaps

import ai.cynotro.app.core.utilities.base.BaseViewModel
import ai.cynotro.app.data.remote.repository.AppGlobalRepository
import ai.cynotro.app.data.remote.repository.ConsumeReferralCodeRepository
import ai.cynotro.app.data.remote.repository.UserQuotaRepository
import ai.cynotro.app.data.remote.response.ApolloResponse
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class FreeSnapsViewModel @Inject constructor(
    private val consumeReferralCodeRepository: ConsumeReferralCodeRepository,
    private val userQuotaRepository: UserQuotaRepository,
    private val appGlobalRepository: AppGlobalRepository
) : BaseViewModel<FreeSnapsBottomSheetViewState>() {

    /**
     * Holds the running redemption, so taps made while it is active are ignored rather than
     * sending the code twice.
     */
    private var consumeJob: Job? = null

    init {
        fetchReferralReceivedSnapAward()
    }

    override fun defaultViewState() = FreeSnapsBottomSheetViewState()

    private fun fetchReferralReceivedSnapAward() {
        viewModelScope.launch {
            // first() reads one value and stops collecting, so later changes to the stored award
            // never reach this state.
            val referralReceivedSnapAward = appGlobalRepository.getReferralReceivedSnapAward().first()
            updateState { state -> state.copy(referralReceivedSnapAward = referralReceivedSnapAward) }
        }
    }

    fun onGetFreeSnapsClicked(referralCode: String) {
        // A null or finished job compares unequal to true, so a new attempt may start.
        if (consumeJob?.isActive == true) return
        consumeJob = viewModelScope.launch {
            updateState { state -> state.copy(inProgress = true) }
            when(val response = consumeReferralCodeRepository.consume(referralCode)) {
                is ApolloResponse.Error -> {
                    // Only inProgress and error change here, so a success flag set earlier stays
                    // as it was.
                    updateState { state -> state.copy(inProgress = false, error = response.message) }
                    appGlobalRepository.setReferralCode("")
                }
                is ApolloResponse.Success -> {
                    updateState { state -> state.copy(success = true, inProgress = false) }
                    appGlobalRepository.setReferralCode("")
                    // The quota is refreshed only after a successful redemption.
                    userQuotaRepository.refresh()
                }
            }
        }
    }
}
