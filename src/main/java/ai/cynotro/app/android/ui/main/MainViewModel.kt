/*
 * Runs the main screen's startup and resume logic and exposes its results as read-only StateFlows.
 * The init block launches collectors that copy the login state, the onboarding flag and the
 * skip-validation flag into private mutable flows, and it starts the first-install check. The
 * first login emission releases the splash after trying a RevenueCat login. The parameterless
 * onResume restarts one job that reloads app-global data while the user is logged in; under
 * Manabie branding it first checks the user with the server and signs out on failure.
 * handleDeeplink reads the Branch link's custom meta tags to store a referral code and a gift
 * campaign.
 */
package ai.cynotro.app.android.ui.main

import ai.cynotro.app.android.domain.usecase.IsFirstInstallUseCase
import ai.cynotro.app.android.domain.usecase.LoadAppGlobalUseCase
import ai.cynotro.app.core.datastore.OnBoardingPrefDataStore
import ai.cynotro.app.core.utilities.utils.BrandingUtil
import ai.cynotro.app.data.remote.repository.AppGlobalRepository
import ai.cynotro.app.data.remote.repository.AssertManabieUserRepository
import ai.cynotro.app.data.remote.response.ApiResponse
import ai.cynotro.app.data.storage.AppLaunchPrefDataStore
import ai.cynotro.app.data.usecase.IsUserLoggedInUseCase
import ai.cynotro.app.data.usecase.LoginToRevenuecatUseCase
import ai.cynotro.app.data.usecase.ManabieAssertionManager
import ai.cynotro.app.data.usecase.SignOutUseCase

import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import io.branch.referral.util.LinkProperties

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import org.json.JSONObject

@HiltViewModel
class MainViewModel @Inject constructor(
    private val onBoardingPrefDataStore: OnBoardingPrefDataStore,
    private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
    private val loadAppGlobalUseCase: LoadAppGlobalUseCase,
    private val isFirstInstallUseCase: IsFirstInstallUseCase,
    private val loginToRevenuecatUseCase: LoginToRevenuecatUseCase,
    private val appGlobalRepository: AppGlobalRepository,
    private val assertManabieUserQuery: AssertManabieUserRepository,
    private val appLaunchPrefDataStore: AppLaunchPrefDataStore,
    private val manabieAssertionManager: ManabieAssertionManager,
    private val signOutUseCase: SignOutUseCase
) : DefaultLifecycleObserver, ViewModel() {

    /**
     * Starts true so the splash stays up until the first login-state emission; isUserLoggedIn sets
     * it to false after every emission.
     */
    private val _keepShowingSplashMutableStateFlow: MutableStateFlow<Boolean> =
        MutableStateFlow(true)
    val keepShowingSplashStateFlow: StateFlow<Boolean> =
        _keepShowingSplashMutableStateFlow.asStateFlow()

    /**
     * Null means the data store has not answered yet, which is kept apart from a stored false.
     */
    private val _isOnBoardingDoneMutableStateFlow: MutableStateFlow<Boolean?> =
        MutableStateFlow(null)
    val isOnBoardingDoneStateFlow: StateFlow<Boolean?> =
        _isOnBoardingDoneMutableStateFlow.asStateFlow()

    private val _shouldSkipValidationMutableStateFlow: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    val shouldSkipValidationStateFlow: StateFlow<Boolean> =
        _shouldSkipValidationMutableStateFlow.asStateFlow()

    /**
     * Null until the first emission; loadAppGlobal and loginToRevenueCat treat null the same as
     * logged out.
     */
    private val _isUserLoggedInMutableStateFlow: MutableStateFlow<Boolean?> =
        MutableStateFlow(null)
    val isUserLoggedInStateFlow: StateFlow<Boolean?> =
        _isUserLoggedInMutableStateFlow.asStateFlow()

    /**
     * Keeps the current resume collector so a later resume cancels it instead of stacking a second
     * collector.
     */
    private var onResumeJob: Job? = null

    /**
     * Each call only launches a coroutine in viewModelScope, so init returns at once and the flows
     * fill in as their sources emit.
     */
    init {
        isUserLoggedIn()
        isOnBoardingDone()
        shouldSkipValidation()
        checkFirstInstall()
    }

    /**
     * These lifecycle callbacks only call super; none of them calls the parameterless onResume
     * below, which must be called directly.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    private fun checkFirstInstall() {
        viewModelScope.launch {
            isFirstInstallUseCase.build()
        }
    }

    private fun isUserLoggedIn() {
        viewModelScope.launch {
            isUserLoggedInUseCase.build().collect {
                // The login state is stored before loginToRevenueCat runs, because that method
                // reads isUserLoggedInStateFlow.value and would otherwise see the old value.
                _isUserLoggedInMutableStateFlow.emit(it)
                loginToRevenueCat()
                _keepShowingSplashMutableStateFlow.emit(false)
            }
        }
    }

    /***
     * On Resume get called after onStart
     * Fetch User data on resume of the Activity if needed
     */
    fun onResume() {
        // Branding picks the resume path: Manabie checks the user with the server before loading,
        // and other brands load directly.
        if (BrandingUtil.isManabie()) {
            onResumeManabie()
        } else {
            onResumeCynotro()
        }
    }

    private fun onResumeCynotro() {
        onResumeJob?.cancel()
        onResumeJob = viewModelScope.launch {
            // Every true emission triggers a reload; loadAppGlobal also checks the mirrored state
            // flow, so both must read true.
            isUserLoggedInUseCase.build().collect { isUserLoggedIn ->
                if (isUserLoggedIn == true) {
                    loadAppGlobal()
                }
            }
        }
    }

    private fun onResumeManabie() {
        onResumeJob?.cancel()
        onResumeJob = viewModelScope.launch {
            manabieAssertionManager.assertUserAndExecute {
                isUserLoggedInUseCase.build().collect { isUserLoggedIn ->
                    if (isUserLoggedIn != true) {
                        return@collect
                    }

                    // The check runs before the load within the same emission. A sign-out here
                    // does not skip the load call; loadAppGlobal returns early only if
                    // isUserLoggedInStateFlow already reads false.
                    assertManabieUser()

                    loadAppGlobal()
                }
            }
        }
    }

    private suspend fun assertManabieUser() {
        // Repeats the caller's branding check so the server call and any sign-out stay limited to
        // Manabie if this is called from elsewhere.
        if (!BrandingUtil.isManabie()) {
            return
        }

        // An error response or a success whose data.success is false both sign the user out; only
        // a success with success true keeps the session.
        when (val response = assertManabieUserQuery.assertManabieUser()) {
            is ApiResponse.Error -> {
                signOutUseCase.build()
            }

            is ApiResponse.Success -> {
                if (!response.data.success) {
                    signOutUseCase.build()
                }
            }
        }
    }

    private fun shouldSkipValidation() {
        viewModelScope.launch {
            appLaunchPrefDataStore.shouldSkipValidation.collect {
                _shouldSkipValidationMutableStateFlow.value = it
            }
        }
    }

    private suspend fun loadAppGlobal() {
        // Reads the mirrored flow instead of querying again, so a null state (not yet known) also
        // skips the load.
        if (isUserLoggedInStateFlow.value != true) {
            return
        }

        Log.d(TAG, "loadAppGlobal")
        loadAppGlobalUseCase.build()
    }

    private fun isOnBoardingDone() {
        viewModelScope.launch {
            onBoardingPrefDataStore.isOnBoardingDone().collect {
                _isOnBoardingDoneMutableStateFlow.value = it
            }
        }
    }

    fun loginToRevenueCat() {
        // Skipped while the state is null or false, and always skipped for Manabie branding.
        if (isUserLoggedInStateFlow.value != true) {
            return
        }

        if (BrandingUtil.isManabie()) {
            return
        }

        Log.d(TAG, "loginToRevenueCat")
        viewModelScope.launch {
            // A failed login is only logged and does not escape the coroutine.
            try {
                loginToRevenuecatUseCase.build()
            } catch (e: Exception) {
                Log.e(TAG, "loginToRevenueCat failed", e)
            }
        }
    }

    fun handleDeeplink(linkProperties: LinkProperties) {
        // Both handlers parse the same meta-tag JSON on their own, so a missing referral key does
        // not stop the campaign lookup.
        handleReferralCode(linkProperties)
        handleGiftCode(linkProperties)
    }

    private fun handleReferralCode(linkProperties: LinkProperties) {
        var referralCode: String? = null
        try {
            val customMetaTags =
                linkProperties.controlParams[CUSTOM_META_TAGS] as? String
            // A missing or non-string meta-tag value becomes the text "null", and JSONObject
            // rejects it. For example, {"referral_code_id":"ABC"} yields "ABC", but a missing key
            // makes getString throw and leaves the code null.
            val jsonObject = JSONObject(customMetaTags.toString())
            referralCode = jsonObject.getString(REFERRAL_CODE_ID)
        } catch (ignored: Exception) {
        }

        if (referralCode != null) {
            viewModelScope.launch {
                appGlobalRepository.setReferralCode(referralCode)
            }
        }
    }

    private fun handleGiftCode(linkProperties: LinkProperties) {
        var campaign: String? = null
        try {
            val customMetaTags =
                linkProperties.controlParams[CUSTOM_META_TAGS] as? String
            val jsonObject = JSONObject(customMetaTags.toString())
            campaign = jsonObject.getString(CAMPAIGN)
        } catch (ignored: Exception) {
        }

        // Only a non-null campaign reaches the repository, so failed parsing writes nothing.
        if (campaign != null) {
            viewModelScope.launch {
                appGlobalRepository.setGiftCode(campaign)
            }
        }
    }

    companion object {
        private const val TAG = "MAIN_VIEW_MODEL"
        /**
         * The escaped dollar sign keeps the key as the literal text "$custom_meta_tags" rather
         * than a string template.
         */
        private const val CUSTOM_META_TAGS = "\$custom_meta_tags"
        private const val REFERRAL_CODE_ID = "referral_code_id"
        private const val CAMPAIGN = "campaign"
    }
}
