/*
 * Loads the two values the invite screen shows, the referral reward amount and the user's referral
 * code, as soon as the view model is created. The code is read from storage first. It is fetched
 * from the remote repository only when the stored value is empty, and the fetched code is then
 * saved back. Results reach the screen by copying the immutable view state inside updateState.
 */
package ai.cynotro.app.feature.usage.ui.invitefriends

import ai.cynotro.app.core.utilities.base.ScreenBaseViewModel
import ai.cynotro.app.data.remote.repository.AppGlobalRepository
import ai.cynotro.app.data.remote.repository.MyReferralCodeRepository
import ai.cynotro.app.data.remote.response.ApolloResponse
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class InviteFriendsViewModel @Inject constructor(
    private val appGlobalRepository: AppGlobalRepository,
    private val myReferralCodeRepository: MyReferralCodeRepository
) : ScreenBaseViewModel<InviteFriendsViewState>(), DefaultLifecycleObserver {

    companion object {
        const val TAG = "INVITE_FRIENDS_VIEW_MODEL"
    }

    /**
     * Each load runs in its own coroutine, so their state updates can arrive in either order.
     */
    init {
        fetchInviteFriendsReferralReward()
        fetchReferralCode()
    }

    override fun defaultViewState() = InviteFriendsViewState()

    private fun fetchInviteFriendsReferralReward() {
        viewModelScope.launch {
            // Takes only the first emitted value, so later changes to the stored reward are not
            // observed.
            val value = appGlobalRepository.getReferralGivenSnapAward().first()
            updateState { it.copy(referralGivenSnapAward = value) }
        }
    }

    private fun fetchReferralCode() {
        viewModelScope.launch {
            // Use the stored code if present, otherwise fetch it and store it
            var code = appGlobalRepository.getMyInviteReferralCode().first()
            if (code.isEmpty()) {
                Log.d(TAG, "fetch referral code")
                when (val result = myReferralCodeRepository.fetch()) {
                    is ApolloResponse.Error -> {
                        // This ends the coroutine without updating state, so referralCode keeps
                        // its default.
                        return@launch
                    }

                    is ApolloResponse.Success -> {
                        code = result.data
                        appGlobalRepository.setInviteFriendsReferralCode(code)
                    }
                }
            }

            updateState {
                it.copy(referralCode = code)
            }
        }
    }
}
