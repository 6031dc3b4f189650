/*
 * Backs the settings screen: it loads the user's plan once, runs account deletion and sign-out
 * through use cases, and reports each action to SettingsAnalyticsHelper with that plan. Deletion
 * progress and error text are exposed as state flows for the UI to observe, and dismissError
 * resets the error text to empty.
 */
package ai.cynotro.app.feature.camera.ui.settings

import ai.cynotro.app.core.model.domain.PlanInfo
import ai.cynotro.app.data.remote.response.ApolloResponse
import ai.cynotro.app.data.usecase.GetPlanInfoUseCase
import ai.cynotro.app.data.usecase.SignOutUseCase
import ai.cynotro.app.feature.camera.domain.usecase.DeleteAccountUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SettingsViewModel @Inject constructor(
    private val supabaseClient: SupabaseClient,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val getPlanInfoUseCase: GetPlanInfoUseCase,
    private val singOutUseCase: SignOutUseCase,
    private val analyticsHelper: SettingsAnalyticsHelper
) : ViewModel() {

    /**
     * Starts as PlanInfo.EMPTY and is replaced once the init coroutine loads the plan, so any
     * event tracked before that carries the empty plan.
     */
    private var planInfo: PlanInfo = PlanInfo.EMPTY

    // true from the moment deleteAccount() starts until the request resolves (success or failure).
    private val _inProgressMutableStateFlow = MutableStateFlow(false)
    val inProgressStateFlow: StateFlow<Boolean> = _inProgressMutableStateFlow.asStateFlow()

    private val _errorMutableStateFlow = MutableStateFlow("")
    val errorStateFlow: StateFlow<String> = _errorMutableStateFlow.asStateFlow()

    init {
        viewModelScope.launch {
            // Only the first emission is taken, so later plan changes do not reach this field.
            planInfo = getPlanInfoUseCase.build().first()
        }
    }

    fun deleteAccount() {
        // Set before the coroutine launches so observers see the progress state at once; each
        // response branch below sets it back to false.
        _inProgressMutableStateFlow.value = true
        viewModelScope.launch {
            when (val response = deleteAccountUseCase.build()) {
                is ApolloResponse.Error -> {
                    _inProgressMutableStateFlow.value = false
                    _errorMutableStateFlow.value = response.message
                }

                is ApolloResponse.Success -> {
                    _inProgressMutableStateFlow.value = false
                    analyticsHelper.trackDeleteAccountRequest(planInfo = planInfo)
                }
            }
        }
    }

    fun signOut() {
        viewModelScope.launch {
            singOutUseCase.build()
            // Tracked only after the sign-out use case returns, using the plan loaded at init.
            analyticsHelper.trackSignedOut(planInfo = planInfo)
        }
    }

    fun getUserId(): String {
        // Returns an empty string when no user is signed in.
        return supabaseClient.auth.currentUserOrNull()?.id ?: ""
    }

    fun trackSettingsOptionClicked(optionName: String) {
        analyticsHelper.trackSettingsOptionClicked(planInfo, optionName)
    }

    fun dismissError() {
        _errorMutableStateFlow.value = ""
    }
}
