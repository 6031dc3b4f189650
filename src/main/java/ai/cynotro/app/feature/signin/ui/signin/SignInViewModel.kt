/*
 * Handles what follows a successful Google sign-in and holds the sign-in screen state.
 * onUserGoogleSigninSuccess launches four independent coroutines in viewModelScope: analytics
 * identification, a quota refresh, saving the account's full name with the current locale to user
 * settings, and uploading locally stored onboarding data unless it is already marked done. Nothing
 * orders these jobs relative to each other. The screen state has a progress flag and an error
 * message that the dialog methods set and clear.
 */
package ai.cynotro.app.feature.signin.ui.signin

import ai.cynotro.app.core.analytics.IdentifyUserAnalyticsHelper
import ai.cynotro.app.core.datastore.OnBoardingPrefDataStore
import ai.cynotro.app.core.lokalise.LanguageManager
import ai.cynotro.app.core.utilities.base.ScreenBaseViewModel
import ai.cynotro.app.data.remote.repository.UpdateOnBoardingDataRepository
import ai.cynotro.app.data.remote.repository.UpdateUserSettingsRepository
import ai.cynotro.app.data.remote.repository.UserQuotaRepository

import android.util.Log

import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth

import javax.inject.Inject

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class SignInViewModel @Inject constructor(
    val supabaseClient: SupabaseClient,
    private val updateOnBoardingDataRepository: UpdateOnBoardingDataRepository,
    private val onBoardingPrefDataStore: OnBoardingPrefDataStore,
    private val identifyUserAnalyticsHelper: IdentifyUserAnalyticsHelper,
    private val updateUserSettingsRepository: UpdateUserSettingsRepository,
    private val userQuotaRepository: UserQuotaRepository
) : ScreenBaseViewModel<SignInViewState>() {


    override fun defaultViewState(): SignInViewState {
        return SignInViewState()
    }

    /**
     * Each call launches its own coroutine and returns at once, so the four tasks run at the same
     * time and finish in no fixed order.
     */
    fun onUserGoogleSigninSuccess() {
        identifyUser()
        updateUserQuota()
        updateFullName()
        updateOnBoardingData()
    }

    private fun updateFullName() {
        supabaseClient.auth.currentUserOrNull()
            ?.userMetadata?.get("full_name")?.let { name ->
                // The JSON element's string form keeps its quotes
                name.toString().replace("\"", "").let {
                    viewModelScope.launch {
                        // A name that is empty after its quotes are removed skips the settings
                        // update.
                        if (it.isNotEmpty())
                           updateUserSettingsRepository.updateUserSettings(it,LanguageManager.getCurrentLocalIdentifier())
                    }
                }

            }
    }

    private fun identifyUser() {
        viewModelScope.launch {
            Log.d(TAG, "identify user from signin")
            identifyUserAnalyticsHelper.identifyUser()
        }
    }

    private fun updateOnBoardingData() {
        viewModelScope.launch {
            val onBoardingData = Gson().toJson(onBoardingPrefDataStore.getOnBoardingData().first())
            val isOnBoardingDone = onBoardingPrefDataStore.isOnBoardingDone().first()
            if (isOnBoardingDone)
                return@launch

            if (onBoardingData.isEmpty())
                return@launch
            // NonCancellable lets the upload and the done-flag write finish even if viewModelScope
            // is cancelled partway through. The flag is written only after update returns, so an
            // update that throws leaves it unset and a later call tries again.
            withContext(NonCancellable) {
                updateOnBoardingDataRepository.update(
                    onBoardingData
                )
                onBoardingPrefDataStore.setOnBoardingDone()
            }
        }
    }

    private fun updateUserQuota() {
        viewModelScope.launch {
            userQuotaRepository.refresh()
        }
    }

    companion object {
        private const val TAG = "SIGN_IN_VIEW_MODEL"
    }

    fun showErrorDialog(error: String) {
        updateState { it.copy(error = error) }
    }

    fun hideErrorDialog() {
        // Resets error to the same empty string used by the default state.
        updateState { it.copy(error = "") }
    }

    fun onClickSignIn() {
        // This only sets the flag, and no method here sets it back to false.
        updateState { it.copy(inProgress = true) }
    }
}
