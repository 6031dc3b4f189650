/*
 * Holds the usage screen's state: on creation it reads the plan tier once and keeps snaps left and
 * the snap limit in step with the quota flow. A daily check-in shows a request error or the
 * server's refusal through the error field. An accepted check-in asks the quota repository to
 * refresh, and the running quota collector then carries the new counts into state. Dismissing the
 * error dialog clears the message.
 */
package ai.cynotro.app.feature.usage.ui.usage

import ai.cynotro.app.core.model.domain.PlanInfo
import ai.cynotro.app.core.utilities.base.ScreenBaseViewModel
import ai.cynotro.app.data.remote.repository.CheckInRepository
import ai.cynotro.app.data.remote.repository.UserQuotaRepository
import ai.cynotro.app.data.remote.response.ApolloResponse
import ai.cynotro.app.data.usecase.GetPlanInfoUseCase
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class UsageViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getPlanInfoUseCase: GetPlanInfoUseCase,
    private val userQuotaRepository: UserQuotaRepository,
    private val checkInRepository: CheckInRepository,
) : ScreenBaseViewModel<UsageViewState>(), DefaultLifecycleObserver {

    companion object {
        const val TAG = "PAYWALL_VIEWMODEL"
    }

    override fun defaultViewState(): UsageViewState = UsageViewState()

    /**
     * Holds PlanInfo.EMPTY until the plan use case delivers its first value.
     */
    internal var planInfo: PlanInfo = PlanInfo.EMPTY

    init {
        fetchPlanInfo()
        observeUserQuota()
        getAppGlobals()
    }

    private fun fetchPlanInfo() {
        viewModelScope.launch {
            // first() takes a single emission and stops, so later plan emissions never reach the
            // state.
            planInfo = getPlanInfoUseCase.build().first()
            updateState { it.copy(userTier = planInfo.userTier) }
        }
    }

    private fun observeUserQuota() {
        viewModelScope.launch {
            // distinctUntilChanged drops repeated (left, limit) pairs, so identical quota values
            // cause no state update; collection lasts until viewModelScope is cancelled.
            userQuotaRepository.usageLimit
                .distinctUntilChanged()
                .collect { (snapsLeft, snapsLimit) ->
                    updateState { it.copy(snapLeft = snapsLeft, snapLimit = snapsLimit) }
                }
        }
    }

    private fun getAppGlobals() {

    }

    fun onErrorDialogDismissed() {
        // Clears the message with an empty string rather than the state's default null.
        updateState { it.copy(error = "") }
    }

    fun onClickDailyCheckIn() {
        viewModelScope.launch {
            val response = checkInRepository.checkIn()
            // A refused check-in (one a day) comes back as success = false with the server's reason;
            // an accepted one awards snaps, which the refreshed quota brings to the screen.
            if (response is ApolloResponse.Error) {
                updateState { it.copy(error = response.message) }
            } else if (response is ApolloResponse.Success && !response.data.success) {
                updateState { it.copy(error = response.data.failureReason) }
            } else {
                userQuotaRepository.refresh()
            }
        }
    }
}
