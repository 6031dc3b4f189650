/*
 * Drives the Manabie sign-in screen. Manabie verification starts as soon as the view model is
 * created. After a Google sign-in succeeds, three independent coroutines run: one consumes an
 * activation code taken from the navigation route, one sends analytics identification, and one
 * writes the account's full name to user settings. Screen state holds only a progress flag and an
 * error string, where an empty string means no error. A rejected or failed activation signs the
 * user out, while an accepted one asserts the login and calls skipValidation on the launch
 * preferences.
 */
package ai.cynotro.app.feature.signin.ui.manabiesignin

import ai.cynotro.app.core.analytics.IdentifyUserAnalyticsHelper
import ai.cynotro.app.core.lokalise.LanguageManager
import ai.cynotro.app.core.utilities.base.ScreenBaseViewModel
import ai.cynotro.app.data.remote.repository.ConsumeManabieActivationCodeRepository
import ai.cynotro.app.data.remote.repository.UpdateUserSettingsRepository
import ai.cynotro.app.data.remote.response.ApolloResponse
import ai.cynotro.app.data.storage.AppLaunchPrefDataStore
import ai.cynotro.app.data.usecase.ManabieAssertionManager
import ai.cynotro.app.data.usecase.SignOutUseCase
import ai.cynotro.app.feature.signin.navigation.SignInScreenRoutes

import android.util.Log

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth

import javax.inject.Inject

import kotlinx.coroutines.launch

class ManabieSignInViewModel @Inject constructor(
    val supabaseClient: SupabaseClient,
    private val savedStateHandle: SavedStateHandle,
    private val identifyUserAnalyticsHelper: IdentifyUserAnalyticsHelper,
    private val updateUserSettingsRepository: UpdateUserSettingsRepository,
    private val consumeManabieActivationCodeRepository: ConsumeManabieActivationCodeRepository,
    private val appLaunchPrefDataStore: AppLaunchPrefDataStore,
    private val manabieAssertionManager: ManabieAssertionManager,
    private val signOutUseCase: SignOutUseCase,
) : ScreenBaseViewModel<ManabieSignInViewState>() {

    /**
     * Verification starts as soon as the view model exists, before any sign-in;
     * consumeManabieActivationCode starts it again in its own scope.
     */
    init {
        viewModelScope.launch {
            manabieAssertionManager.startVerification()
        }
    }

    override fun defaultViewState(): ManabieSignInViewState = ManabieSignInViewState()

    /**
     * Each of the three steps launches its own coroutine and returns at once, so they run
     * concurrently and none waits for another's result.
     */
    fun onUserGoogleSigninSuccess() {
        consumeManabieActivationCode()
        identifyUser()
        updateFullName()
    }

    private fun consumeManabieActivationCode() {
        val routes = savedStateHandle.toRoute<SignInScreenRoutes.ManabieSignInRoutes>()
        val activationCode = routes.codeActivation
        // Without a code in the route there is nothing to consume, so only the login assertion
        // runs, tied to this screen's scope.
        if (activationCode == null) {
            viewModelScope.launch { manabieAssertionManager.assertUserLogin() }
            return
        }
        // Runs in the process scope so the activation outlives this screen
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            manabieAssertionManager.startVerification()
            val response = consumeManabieActivationCodeRepository.consume(activationCode)
            when (response) {
                is ApolloResponse.Success -> {
                    // A rejection is shown through the error state; a null failureReason becomes
                    // an empty string, which is the same value hideErrorDialog uses for no error.
                    if (!response.data.success) {
                        updateState {
                            it.copy(
                                error = response.data.failureReason ?: "",
                            )
                        }
                        signOutUseCase.build()
                        return@launch
                    } else {
                        manabieAssertionManager.assertUserLogin()
                        appLaunchPrefDataStore.skipValidation()
                    }
                }

                is ApolloResponse.Error -> {
                    // A request error signs out without setting any error text.
                    signOutUseCase.build()
                }
            }
        }
    }

    private fun updateFullName() {
        val currentUser = supabaseClient.auth.currentUserOrNull()
        val fullNameJsonElement = currentUser?.userMetadata?.get("full_name") ?: return
        // The JSON string form keeps its quotes, strip them
        val fullName = fullNameJsonElement.toString().replace("\"", "")
        viewModelScope.launch {
            // A name that is empty after stripping skips the settings update.
            if (fullName.isNotEmpty()) {
                updateUserSettingsRepository.updateUserSettings(
                    fullName,
                    LanguageManager.getCurrentLocalIdentifier()
                )
            }
        }
    }

    private fun identifyUser() {
        viewModelScope.launch {
            Log.d(TAG, "identify user from signin")
            identifyUserAnalyticsHelper.identifyUser()
        }
    }

    fun showErrorDialog(error: String) {
        updateState { it.copy(error = error) }
    }

    fun hideErrorDialog() {
        updateState { it.copy(error = "") }
    }

    fun onClickManabieSignIn() {
        updateState { it.copy(inProgress = true) }
    }

    companion object {
        private const val TAG = "SIGN_IN_VIEW_MODEL"
    }
}
