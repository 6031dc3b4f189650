/*
 * Holds the sign-in screen's progress and error state and starts the follow-up backend work once
 * Google sign-in succeeds. onUserGoogleSigninSuccess launches separate coroutines in
 * viewModelScope for analytics identification, a quota refresh, a full-name update taken from the
 * signed-in user's metadata, and an upload of locally stored onboarding answers. None of these
 * waits for another, so they can finish in any order.
 */
package ai.cynotro.app.feature.onboarding.ui.signin

import ai.cynotro.app.core.analytics.IdentifyUserAnalyticsHelper
import ai.cynotro.app.core.lokalise.LanguageManager
import ai.cynotro.app.core.utilities.base.ScreenBaseViewModel
import ai.cynotro.app.core.utilities.experiment.DarklyExperimentProvider
import ai.cynotro.app.data.remote.repository.UpdateOnBoardingDataRepository
import ai.cynotro.app.data.remote.repository.UpdateUserSettingsRepository
import ai.cynotro.app.data.remote.repository.UserQuotaRepository
import ai.cynotro.app.data.storage.OnBoardingPrefDataStore
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.gotrue.auth
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SignInViewModel @Inject constructor(
    val supabaseClient: SupabaseClient,
    private val updateOnBoardingDataRepository: UpdateOnBoardingDataRepository,
    private val onBoardingPrefDataStore: OnBoardingPrefDataStore,
    private val identifyUserAnalyticsHelper: IdentifyUserAnalyticsHelper,
    private val updateUserSettingsRepository: UpdateUserSettingsRepository,
    private val userQuotaRepository: UserQuotaRepository,
    private val experimentProvider: DarklyExperimentProvider
) : ScreenBaseViewModel<SignInViewState>() {

    override fun defaultViewState() = SignInViewState()

    /**
     * Setting error to the empty string hides the dialog, and showErrorDialog sets a message.
     */
    fun hideErrorDialog() = updateState { copy(error = "") }

    /**
     * This only raises inProgress, and no method in this class clears it.
     */
    fun onClickSignIn() = updateState { copy(inProgress = true) }

    /**
     * Each helper either launches a coroutine or returns early, so this call returns at once.
     */
    fun onUserGoogleSigninSuccess() {
        identifyUser()
        updateUserQuota()
        updateFullName()
        updateOnBoardingData()
    }

    fun showErrorDialog(error: String) = updateState { copy(error = error) }

    private fun identifyUser() {
        viewModelScope.launch {
           Log.d(TAG,"identify user from signin")
            identifyUserAnalyticsHelper.identifyUser()
        }
    }

    // After Google sign-in, send the full name from the Google auth metadata to the backend
    private fun updateFullName() {
        // With no signed-in user, no name is sent.
        val currentUser = supabaseClient.auth.currentUserOrNull() ?: return

        // The metadata value is a JSON element whose toString keeps its quotes, so "\"A B\""
        // becomes "A B". A missing full_name key ends the method here.
        val fullName =
            currentUser.userMetadata
                ?.get("full_name")
                ?.toString()
                ?.replace("\"", "") ?: return

        viewModelScope.launch {
            if (fullName.isNotEmpty()) {
                updateUserSettingsRepository.updateUserSettings(
                    "" + fullName,
                    LanguageManager.getCurrentLocalIdentifier(),
                )
            }
        }
    }

    private fun updateOnBoardingData() {

        // Only an explicit false skips the upload, and a null flag result lets it go ahead.
        if (experimentProvider.isExperimentEnabled("android_has_onboarding") == false) {
            return
        }

        viewModelScope.launch {

            val onboardingData = onBoardingPrefDataStore.onBoardingData.first()

            val jsonString = Gson().toJson(onboardingData)

            // The done flag is set only after a completed upload, which keeps later sign-ins from
            // sending the answers again.
            val isOnBoardingDone = onBoardingPrefDataStore.isOnBoardingDone().first()

            if (isOnBoardingDone) return@launch

            if (jsonString.isEmpty()) {
                return@launch
            }

            // Upload and mark as done even if the screen goes away meanwhile
            withContext(NonCancellable) {
                updateOnBoardingDataRepository.update(jsonString)
                onBoardingPrefDataStore.setOnBoardingDone()
            }
        }
    }

    private fun updateUserQuota() {
        viewModelScope.launch {
            // This runs apart from the other sign-in tasks, and no result is read here.
            userQuotaRepository.refresh()
        }
    }

    companion object {
        private const val TAG = "SIGN_IN_VIEW_MODEL"
    }
}
