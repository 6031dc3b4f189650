/*
 * Runs the home screen's camera entry points, drawer menu and bottom sheets, and keeps their state
 * in the base view model's HomeViewState. The init block starts several flow collectors, each in
 * its own coroutine, and each hands values to a collector object that receives this instance. User
 * actions do one of two things: they change bottomSheetsState through updateState, or they emit a
 * destination through navigate. Capture, gallery and screen-capture paths share cameraController
 * and the same free-snap gate. When the screen's lifecycle is observed, each resume refreshes the
 * quota and then decides from the route arguments whether to show the feedback sheet.
 */
package ai.cynotro.app.feature.camera.ui.home

import ai.cynotro.app.core.datastore.FeedbackPrefDataStore
import ai.cynotro.app.core.model.domain.isFree
import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.ui.camera.captureImage
import ai.cynotro.app.core.ui.camera.rotateBitmapIfRequired
import ai.cynotro.app.core.ui.camera.saveBitmapToFile
import ai.cynotro.app.core.ui.component.findActivity
import ai.cynotro.app.core.ui.util.isLaptopMode
import ai.cynotro.app.core.utilities.base.ScreenBaseViewModel
import ai.cynotro.app.core.utilities.navigation.PaywallSource
import ai.cynotro.app.core.utilities.utils.BrandingUtil
import ai.cynotro.app.data.remote.repository.AppGlobalRepository
import ai.cynotro.app.data.remote.repository.MyAdditionalSnapAwardsRepository
import ai.cynotro.app.data.remote.repository.UserQuotaRepository
import ai.cynotro.app.data.remote.repository.UserSettingsRepository
import ai.cynotro.app.data.remote.repository.ValidateReferralCodeRepository
import ai.cynotro.app.data.remote.response.ApolloResponse
import ai.cynotro.app.data.usecase.GetPlanInfoUseCase
import ai.cynotro.app.data.usecase.ManabieAssertionManager
import ai.cynotro.app.data.utils.toFile
import ai.cynotro.app.feature.camera.domain.repository.InAppReviewRepository
import ai.cynotro.app.feature.camera.navigation.CameraScreenRoutes
import ai.cynotro.app.feature.camera.ui.home.analytics.FreeSolverBlockedFeatureAnalyticsHelper
import ai.cynotro.app.feature.camera.ui.home.analytics.HomeAnalyticsHelper
import ai.cynotro.app.feature.camera.ui.home.desktop.ScreenCapturer
import ai.cynotro.app.feature.camera.ui.home.model.FeedbackBottomSheetState
import ai.cynotro.app.feature.camera.ui.home.model.HomeBottomSheetsState
import ai.cynotro.app.feature.camera.ui.home.usecase.ConsumeGiftCodeUseCase
import ai.cynotro.app.feature.camera.ui.home.usecase.GetUserQuotaUseCase
import ai.cynotro.app.feature.camera.ui.home.usecase.IsMathOnlyUseCase
import ai.cynotro.app.feature.camera.ui.home.usecase.PaywallShownUseCase
import ai.cynotro.app.feature.camera.ui.home.usecase.ShouldShowPaywallUseCase
import ai.cynotro.app.feature.camera.ui.home.util.playShutterClick
import ai.cynotro.app.feature.camera.ui.home.view.homebottomsheets.FeedbackResponse
import ai.cynotro.app.feature.camera.ui.home.view.homebottomsheets.HomeBottomSheetUiAction
import ai.cynotro.app.feature.camera.ui.home.view.homebottomsheets.HomeBottomSheetUiAction.OnDismissAppLanguageBottomSheet
import ai.cynotro.app.feature.camera.ui.home.view.homebottomsheets.HomeBottomSheetUiAction.OnDismissDissatisfactionFeedbackBottomSheet
import ai.cynotro.app.feature.camera.ui.home.view.homebottomsheets.HomeBottomSheetUiAction.OnDismissFeedbackBottomSheet
import ai.cynotro.app.feature.camera.ui.home.view.homebottomsheets.HomeBottomSheetUiAction.OnDismissHomeChatAgeLimitBottomSheet
import ai.cynotro.app.feature.camera.ui.home.view.homebottomsheets.HomeBottomSheetUiAction.OnDismissInviteFriendsAwardBottomSheet
import ai.cynotro.app.feature.camera.ui.home.view.homebottomsheets.HomeBottomSheetUiAction.OnDismissJoinDiscordBottomSheet
import ai.cynotro.app.feature.camera.ui.home.view.homebottomsheets.HomeBottomSheetUiAction.OnDismissSettingsBottomSheet
import ai.cynotro.app.feature.camera.ui.home.view.homedrawer.HomeDrawerUiAction
import ai.cynotro.app.feature.camera.ui.home.view.homedrawer.HomeDrawerUiAction.OnClickDeveloperMenu
import ai.cynotro.app.feature.camera.ui.home.view.homedrawer.HomeDrawerUiAction.OnClickHistoryMenu
import ai.cynotro.app.feature.camera.ui.home.view.homedrawer.HomeDrawerUiAction.OnClickInviteFriendsMenu
import ai.cynotro.app.feature.camera.ui.home.view.homedrawer.HomeDrawerUiAction.OnClickJoinDiscordMenu
import ai.cynotro.app.feature.camera.ui.home.view.homedrawer.HomeDrawerUiAction.OnClickLanguageMenu
import ai.cynotro.app.feature.camera.ui.home.view.homedrawer.HomeDrawerUiAction.OnClickPowerCynotroMenu
import ai.cynotro.app.feature.camera.ui.home.view.homedrawer.HomeDrawerUiAction.OnClickSettingsMenu
import ai.cynotro.app.feature.camera.ui.home.view.homedrawer.HomeDrawerUiAction.OnClickCynotroForSchoolsMenu
import ai.cynotro.app.feature.camera.ui.solution.bottomsheet.dissatifactionfeedback.DissatisfactionFeedbackBottomSheetState

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log

import androidx.camera.core.CameraSelector
import androidx.camera.view.LifecycleCameraController
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import com.google.android.play.core.review.ReviewManagerFactory

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Hilt builds this view model through the injected constructor. The internal dependencies can be
 * reached by any code in the same module, including the collector objects that get this instance.
 * Because it is a DefaultLifecycleObserver, its lifecycle callbacks fire only after some owner
 * adds it as an observer.
 */
class HomeViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val savedStateHandle: SavedStateHandle,
    internal val userSettingsRepository: UserSettingsRepository,
    private val getUserQuotaUseCase: GetUserQuotaUseCase,
    private val shouldShowPaywallUseCase: ShouldShowPaywallUseCase,
    private val isMathOnlyUseCase: IsMathOnlyUseCase,
    internal val paywallShownUseCase: PaywallShownUseCase,
    internal val getPlanInfoUseCase: GetPlanInfoUseCase,
    internal val appGlobalRepository: AppGlobalRepository,
    internal val consumeGiftCodeUseCase: ConsumeGiftCodeUseCase,
    private val myAdditionalSnapAwardsRepository: MyAdditionalSnapAwardsRepository,
    internal val userQuotaRepository: UserQuotaRepository,
    internal val feedbackPrefDataStore: FeedbackPrefDataStore,
    private val analyticsHelper: HomeAnalyticsHelper,
    private val freeSolverBlockedFeatureAnalyticsHelper: FreeSolverBlockedFeatureAnalyticsHelper,
    private val inAppReviewRepository: InAppReviewRepository,
    private val manabieAssertionManager: ManabieAssertionManager,
    internal val validateReferralCodeRepository: ValidateReferralCodeRepository
) : ScreenBaseViewModel<HomeViewState>(), DefaultLifecycleObserver {

    companion object {
        /**
         * Tag used by every Log.d call in this class.
         */
        private const val TAG = "HOME_VIEW_MODEL"
    }

    /**
     * The controller is built from the application context at construction, so it exists before
     * any binding. updateCameraSelector binds it, unbindCameraController detaches it, and
     * onClickCapture reads it.
     */
    var cameraController: LifecycleCameraController =
        LifecycleCameraController(context)


    /**
     * Each call launches a separate coroutine in viewModelScope, so none of them waits for
     * another. All of them are cancelled when the view model is cleared.
     */
    init {
        shouldShowPaywall()
        isMathOnly()
        collectUserSettings()
        observeUserQuota()
        observeReferralCode()
        observeGiftCode()
    }

    /**
     * Supplies the starting state. The snap gates below read snapCount and planInfo from this
     * default until some update replaces them.
     */
    override fun defaultViewState() = HomeViewState()

    /**
     * This runs only if the view model is registered as an observer of the screen's lifecycle.
     * Each resume refreshes the quota, then re-checks the feedback sheet.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The quota refresh and the feedback check run in sequence inside one coroutine started by
        // refreshUserQuota.
        refreshUserQuota()
    }

    /**
     * The route arguments come from savedStateHandle through type-safe navigation, and the whole
     * check is skipped when the branding check returns true. The route is re-read on every resume.
     * If the same route still has showSolutionFeedback set and the snap count is unchanged, the
     * sheet can be raised again. Example: a count of 10 passes the modulo test because 10 % 5 is
     * 0. A count of 7 returns early. A count of 0 also returns, because of its explicit test.
     */
    private fun shouldShowFeedbackDrawer() {
        if (!BrandingUtil.isManabie()) {
            val homeScreenRoute: CameraScreenRoutes.Home = savedStateHandle.toRoute<CameraScreenRoutes.Home>()
            if (homeScreenRoute.showSolutionFeedback) {
                viewModelScope.launch {
                    val snapsCount = userQuotaRepository.getSnapsCount()
                    Log.d(TAG, "snapsCount $snapsCount")
                    // Only every fifth snap may trigger the feedback sheet
                    if (snapsCount % 5 != 0 || snapsCount == 0) return@launch
                    val customRateUsCount = feedbackPrefDataStore.getCustomRateUsShownCount()
                    Log.d(TAG, "customRateUsCount $customRateUsCount")
                    // A stored count of 5 still lets the sheet through. Only 6 or more blocks it.
                    if (customRateUsCount > 5) return@launch
                    // The update copies it.bottomSheetsState at update time, so other sheet flags
                    // set meanwhile are kept. Only the feedback entry changes, and it carries the
                    // lens and solution id taken from the route.
                    updateState {
                        it.copy(
                            bottomSheetsState = it.bottomSheetsState.copy(
                                feedback = FeedbackBottomSheetState.Show(
                                    selectedLens = homeScreenRoute.lens,
                                    solutionId = homeScreenRoute.solutionId
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    private fun refreshUserQuota() {
        viewModelScope.launch {
            // refreshUserQuotaAction is passed as a lambda, so whether it runs depends on
            // assertUserAndExecute.
            manabieAssertionManager.assertUserAndExecute { refreshUserQuotaAction() }
            // The feedback check reads the snap count this refresh stores.
            shouldShowFeedbackDrawer()
        }
    }

    /**
     * Laptop mode picks the front camera and every other case picks the back camera. The
     * controller is rebound only when the chosen selector differs from the current one, so
     * repeated calls in the same mode do nothing. Unbinding before binding attaches the controller
     * to the given owner with the new selector. Without that step the old binding would stay in
     * place.
     */
    fun updateCameraSelector(context: Context, lifecycleOwner: LifecycleOwner) {
        val targetSelector = if (isLaptopMode(context)) {
            CameraSelector.DEFAULT_FRONT_CAMERA
        } else {
            CameraSelector.DEFAULT_BACK_CAMERA
        }
        val currentSelector = cameraController.cameraSelector
        if (currentSelector != targetSelector) {
            cameraController.cameraSelector = targetSelector
            cameraController.unbind()
            cameraController.bindToLifecycle(lifecycleOwner)
        }
    }

    fun unbindCameraController() {
        // After this, the controller has no lifecycle owner until some caller binds it again.
        cameraController.unbind()
    }

    /**
     * collect suspends for as long as the flow lives, which is why each observer needs its own
     * launched coroutine. distinctUntilChanged drops an emission equal to the one before it, so
     * the collector sees only changes. The next three observers and the two code observers below
     * follow the same pattern.
     */
    private fun shouldShowPaywall() {
        viewModelScope.launch {
            shouldShowPaywallUseCase.build()
                .distinctUntilChanged()
                .collect(ShouldShowPaywallCollector(this@HomeViewModel))
        }
    }

    private fun isMathOnly() {
        viewModelScope.launch {
            isMathOnlyUseCase.build()
                .distinctUntilChanged()
                .collect(MathOnlyCollector(this@HomeViewModel))
        }
    }

    private fun observeUserQuota() {
        viewModelScope.launch {
            getUserQuotaUseCase.build()
                .distinctUntilChanged()
                .collect(UserQuotaCollector(this@HomeViewModel))
        }
    }

    private fun collectUserSettings() {
        // launchUserSettingsCollectors is passed as a lambda and runs only through
        // assertUserAndExecute.
        viewModelScope.launch {
            manabieAssertionManager.assertUserAndExecute(
                { launchUserSettingsCollectors(this@HomeViewModel) }
            )
        }
    }

    private fun observeReferralCode() {
        viewModelScope.launch {
            appGlobalRepository.getReferralCode()
                .distinctUntilChanged()
                .collect(ReferralCodeCollector(this@HomeViewModel))
        }
    }

    private fun observeGiftCode() {
        viewModelScope.launch {
            appGlobalRepository.getGiftCode()
                .distinctUntilChanged()
                .collect(GiftCodeCollector(this@HomeViewModel))
        }
    }

    /**
     * An Error response leaves the state untouched. A Success response writes its boolean into
     * inviteReferralClaimed, and OnDismissInviteFriendsAwardBottomSheet sets that flag back to
     * false.
     */
    fun fetchMyAdditionalSnapAwards() {
        viewModelScope.launch {

            when (val responseResult = myAdditionalSnapAwardsRepository.fetch()) {
                is ApolloResponse.Error -> {
                }

                is ApolloResponse.Success<Boolean> -> {
                    val inviteReferralClaimed = responseResult.data
                    Log.d(TAG, "inviteReferralClaimed $inviteReferralClaimed")
                    updateState {
                        it.copy(
                            bottomSheetsState = it.bottomSheetsState.copy(
                                inviteReferralClaimed = inviteReferralClaimed
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * With home chat enabled, the handler navigates first and then tracks the click with the
     * current planInfo. Otherwise it raises the age-limit sheet, which is cleared by its matching
     * dismiss action.
     */
    fun onClickCynotroButton(selectedLens: Lenses) {
        if (currentViewState().isHomeChatEnabled) {
            navigate(HomeScreenNavigation.HomeChatScreen(selectedLens))
            analyticsHelper.trackHomeChatClicked(currentViewState().planInfo)
        } else {
            updateState {
                it.copy(
                    bottomSheetsState = it.bottomSheetsState.copy(
                        homeChatAgeLimit = true
                    )
                )
            }
        }

    }

    /**
     * Four items only navigate. The other three set a sheet flag on the current bottomSheetsState,
     * and each flag is cleared by its matching dismiss action in onHomeBottomSheetsUiAction. Only
     * the history, language and settings items send analytics, and they send it before acting.
     */
    fun onHomeDrawerMenuItemAction(action: HomeDrawerUiAction) {
        when (action) {
            OnClickPowerCynotroMenu -> {
                navigate(HomeScreenNavigation.Paywall(PaywallSource.hamburger))
            }

            OnClickHistoryMenu -> {
                analyticsHelper.trackHistoryMenuItemClicked(currentViewState().planInfo)
                navigate(HomeScreenNavigation.HistoryScreen)
            }

            OnClickInviteFriendsMenu -> {
                navigate(HomeScreenNavigation.InviteFriendsScreen)
            }
            OnClickCynotroForSchoolsMenu -> {
                navigate(HomeScreenNavigation.CynotroForSchoolsScreen)
            }

            OnClickJoinDiscordMenu -> {
                updateState { it.copy(bottomSheetsState = it.bottomSheetsState.copy(joinDiscord = true)) }
            }

            OnClickLanguageMenu -> {
                analyticsHelper.trackLanguageMenuItemClicked(currentViewState().planInfo)
                updateState { it.copy(bottomSheetsState = it.bottomSheetsState.copy(appLanguage = true)) }
            }

            OnClickDeveloperMenu -> {
                navigate(HomeScreenNavigation.DeveloperScreen)
            }

            OnClickSettingsMenu -> {
                analyticsHelper.trackSettingsMenuItemClicked(currentViewState().planInfo)
                updateState { it.copy(bottomSheetsState = it.bottomSheetsState.copy(showSettings = true)) }
            }
        }
    }

    fun trackDrawerMenuClicked() {
        analyticsHelper.trackDrawerMenuClicked(currentViewState().planInfo)
    }

    private fun trackLensInvoked(lens: String, trigger: HomeAnalyticsHelper.LensInvokedTrigger) {
        // trigger.name passes the enum constant's own name as the string, for example click or
        // imageUpload.
        analyticsHelper.trackLensInvoked(currentViewState().planInfo, trigger.name, lens)
    }

    fun onClickSelectFromGallery(launchImagePicker: () -> Unit) {
        // The daily-limit sheet appears only when both conditions hold. Example: a free user with
        // snapCount 3 gets the picker, and a paid user with snapCount 0 also gets the picker. The
        // same gate is repeated in the capture, screen-capture and picked-image handlers, so a
        // result coming back from the picker is checked against the state at that moment.
        if (currentViewState().snapCount == 0 && currentViewState().planInfo.userTier.isFree) {
            showDailyFreeSnapsBottomSheet()
        } else {
            launchImagePicker()
        }
    }

    fun onClickCapture(context: Context, haptic: HapticFeedback, selectedLens: Lenses) {
        if (currentViewState().snapCount == 0 && currentViewState().planInfo.userTier.isFree) {
            showDailyFreeSnapsBottomSheet()
        } else {
            // The shutter sound and haptic play before the capture starts.
            context.playShutterClick(haptic)
            // The success callback opens the crop screen with false as its last argument. The
            // screen-capture path passes true there. The failure callback only sets a generic
            // error string in the state.
            context.captureImage(
                cameraController,
                { uri ->
                    navigate(HomeScreenNavigation.CropScreen(uri, selectedLens, false))
                },
                {
                    updateState {
                        it.copy(error = "Something went wrong")
                    }
                }
            )

            // This call sits outside the success callback, so the click is tracked whatever the
            // capture's outcome.
            trackLensInvoked(
                selectedLens.backendTag,
                HomeAnalyticsHelper.LensInvokedTrigger.click
            )
        }
    }

    fun onClickScreenCapture(
        context: Context,
        selectedLens: Lenses
    ) {
        if (currentViewState().snapCount == 0 && currentViewState().planInfo.userTier.isFree) {
            showDailyFreeSnapsBottomSheet()
        } else {
            // The cast requires the passed context to be an Activity.
            ScreenCapturer.startScreenCapture(context as Activity) { capturedBitmap ->
                val imageUri = saveBitmapToFile(context, capturedBitmap)?.toString() ?: ""
                if (imageUri.isNotBlank()) {
                    trackLensInvoked(
                        selectedLens.backendTag,
                        HomeAnalyticsHelper.LensInvokedTrigger.imageUpload
                    )
                    navigate(HomeScreenNavigation.CropScreen(imageUri, selectedLens, true))
                }
            }
        }
    }

    /**
     * A null uri, or a stream that fails to open, ends the call without any state change. Both
     * streams are closed by their use blocks.
     */
    fun onImagePickedFromGallery(context: Context, uri: Uri?, selectedLens: Lenses) {
        if (currentViewState().snapCount == 0 && currentViewState().planInfo.userTier.isFree) {
            showDailyFreeSnapsBottomSheet()
        } else {
            val inputStream = uri?.let { context.contentResolver.openInputStream(it) }
            if (inputStream != null) inputStream.use {
                // A second stream is opened to read the orientation data
                uri?.let { context.contentResolver.openInputStream(it) }?.use { exifInputStream ->
                    val bitmap = BitmapFactory.decodeStream(inputStream) ?: return@use
                    val rotatedBitmap = rotateBitmapIfRequired(bitmap, exifInputStream)
                    val photoFile = rotatedBitmap.toFile(context)
                    // If toFile returns null, this becomes an empty string and the blank check
                    // below skips tracking and navigation.
                    val imageUri = photoFile?.let { Uri.fromFile(it) }?.toString() ?: ""
                    if (imageUri.isNotBlank()) {
                        trackLensInvoked(
                            selectedLens.backendTag,
                            HomeAnalyticsHelper.LensInvokedTrigger.imageUpload
                        )
                        navigate(HomeScreenNavigation.CropScreen(imageUri, selectedLens, false))
                    }
                }
            }
        }
    }

    private fun showDailyFreeSnapsBottomSheet() {
        // The flag is cleared by either of the DailyFreeSnaps actions in
        // onHomeBottomSheetsUiAction.
        updateState {
            it.copy(
                bottomSheetsState = it.bottomSheetsState.copy(showDailyFreeSnapsLimit = true)
            )
        }
    }

    fun onHomeBottomSheetsUiAction(action: HomeBottomSheetUiAction, context: Context) {
        // This snapshot is taken once, before the when. Branches that copy it replace the whole
        // bottom-sheet state, so any sheet change made after this read is overwritten. The
        // feedback branch may suspend, so it copies the current state when it updates.
        val bottomSheetsState = currentViewState().bottomSheetsState
        when (action) {
            OnDismissSettingsBottomSheet -> {
                updateState {
                    it.copy(
                        bottomSheetsState = bottomSheetsState.copy(
                            showSettings = false
                        )
                    )
                }
            }

            // The sheet is closed before navigating to the paywall. The analytics call then reads
            // planInfo after that update.
            HomeBottomSheetUiAction.PowerCynotro.OnClickPowerCynotro -> {
                updateState {
                    it.copy(
                        bottomSheetsState = bottomSheetsState.copy(
                            showPowerCynotro = false
                        )
                    )
                }
                navigate(HomeScreenNavigation.Paywall(PaywallSource.chat))
                analyticsHelper.trackPaywallDrawerCtaClicked(currentViewState().planInfo)
            }

            HomeBottomSheetUiAction.PowerCynotro.OnDismissPowerCynotroBottomSheet -> {
                updateState {
                    it.copy(
                        bottomSheetsState = bottomSheetsState.copy(
                            showPowerCynotro = false
                        )
                    )
                }
            }

            OnDismissJoinDiscordBottomSheet -> {
                updateBottomSheetState(bottomSheetsState.copy(joinDiscord = false))
            }

            OnDismissAppLanguageBottomSheet -> {
                updateBottomSheetState(bottomSheetsState.copy(appLanguage = false))
            }

            OnDismissHomeChatAgeLimitBottomSheet -> {
                updateBottomSheetState(bottomSheetsState.copy(homeChatAgeLimit = false))
            }

            // The referral code is cleared in the view state at once, and in the repository
            // through a separate coroutine that the state update does not wait for.
            HomeBottomSheetUiAction.OnDismissFreeSnapsBottomSheet -> {
                updateBottomSheetState(
                    bottomSheetsState.copy(
                        referralCode = ""
                    )
                )

                viewModelScope.launch {
                    appGlobalRepository.setReferralCode(referralCode = "")
                }

            }

            is OnDismissFeedbackBottomSheet -> {
                // The order of the when branches matters. A dismissal or a negative answer is
                // handled first, whatever the review flag says. For any other response, the first
                // time (flag false) starts the platform review and marks it as shown. Later times
                // offer the custom rating sheet, but only while the give-rating flag is false.
                // Example: the first positive answer leads to the platform review, and the second
                // leads to the custom rating sheet.
                viewModelScope.launch {
                    // Despite the variable's name, this holds whether the in-app review was
                    // displayed before.
                    val shouldShowCustomRating = inAppReviewRepository.hasInAppReviewDisplayed()
                    Log.d(TAG, "shouldShowCustomRating: ${action.feedbackResponse}")
                    Log.d(TAG, "hasInAppReviewDisplayed: $shouldShowCustomRating")
                    when {
                        action.feedbackResponse == FeedbackResponse.DISMISSED -> {
                            updateState {
                                it.copy(
                                    bottomSheetsState = it.bottomSheetsState.copy(
                                        feedback = FeedbackBottomSheetState.Hide
                                    )
                                )
                            }
                        }

                        action.feedbackResponse == FeedbackResponse.NEGATIVE -> {
                            updateState {
                                it.copy(
                                    bottomSheetsState = it.bottomSheetsState.copy(
                                        dissatisfactionFeedback = DissatisfactionFeedbackBottomSheetState.Show(
                                            action.solutionId,
                                            selectedLens = action.selectedLens
                                        )
                                    )
                                )
                            }
                        }

                        !shouldShowCustomRating -> {
                            requestInAppRating(context)
                            // The review is marked as shown as soon as the request starts. The
                            // review task's listeners run later, so the mark is set whether or not
                            // the flow succeeds.
                            inAppReviewRepository.inAppReviewDisplayed()
                        }

                        else -> {
                            val isGiveRatingClicked = feedbackPrefDataStore.isGiveRatingClicked()
                            Log.d(TAG, "isGiveRatingClicked: ${isGiveRatingClicked}")
                            if (!isGiveRatingClicked) {
                                // The increment runs in its own coroutine, so raising the sheet
                                // below does not wait for it.
                                viewModelScope.launch {
                                    incrementRateUsShownCount()
                                }
                                updateState {
                                    it.copy(
                                        bottomSheetsState = it.bottomSheetsState.copy(
                                            customRating = true))
                                }
                            }
                        }
                    }
                }
            }

            OnDismissInviteFriendsAwardBottomSheet -> {
                updateBottomSheetState(bottomSheetsState.copy(inviteReferralClaimed = false))
            }

            HomeBottomSheetUiAction.DailyFreeSnaps.OnClickPowerCynotro -> {
                updateBottomSheetState(bottomSheetsState.copy(showDailyFreeSnapsLimit = false))

                navigate(HomeScreenNavigation.Paywall(PaywallSource.freeSolverDailyLimitHitDrawer))
                analyticsHelper.trackPaywallDrawerCtaClicked(currentViewState().planInfo)
            }

            HomeBottomSheetUiAction.DailyFreeSnaps.OnDismissDailyFreeSnapsLimitBottomSheet -> {
                updateBottomSheetState(bottomSheetsState.copy(showDailyFreeSnapsLimit = false))
            }

            // The sheet closes immediately while the click is stored asynchronously. The else
            // branch above shows the custom rating only while isGiveRatingClicked is false.
            HomeBottomSheetUiAction.OnClickGiveRating -> {
                updateBottomSheetState(bottomSheetsState.copy(customRating = false))
                viewModelScope.launch {
                    feedbackPrefDataStore.onGiveRatingClicked()
                }
            }

            HomeBottomSheetUiAction.OnDismissCustomRatingDialog -> {
                updateBottomSheetState(bottomSheetsState.copy(customRating = false))
            }

            OnDismissDissatisfactionFeedbackBottomSheet -> {
                updateBottomSheetState(bottomSheetsState.copy(dissatisfactionFeedback = DissatisfactionFeedbackBottomSheetState.Hide))
            }
        }
    }

    /**
     * The review is requested through the Play review API, and the result arrives on a task
     * listener. A successful request launches the flow on the activity found from the context. If
     * no activity is found, nothing happens and nothing is logged. Both failure paths and
     * completion are only logged, and no state changes here.
     */
    private fun requestInAppRating(
        context: Context,
    ) {
        val reviewManager = ReviewManagerFactory.create(context.applicationContext)
        val reviewRequest = reviewManager.requestReviewFlow()
        reviewRequest.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                val reviewInfo = request.result
                val activity = context.findActivity()
                if (activity != null) {
                    reviewManager.launchReviewFlow(
                        activity,
                        reviewInfo
                    ).apply {
                        addOnFailureListener {
                            Log.d(
                                TAG,
                                "In-app review request failed, reason=${it.toString()}"
                            )
                        }
                        addOnCompleteListener {
                            Log.d(
                                TAG,
                                "In-app review finished"
                            )
                        }
                    }
                }
            } else {
                Log.d(
                    TAG,
                    "In-app review request failed, reason=${request.exception}"
                )
            }
        }
    }

    /**
     * Replaces the whole bottomSheetsState with the one given, rather than copying the current
     * one. Callers therefore pass a modified copy of their snapshot, and any flag changed after
     * that snapshot was taken is lost.
     */
    private fun updateBottomSheetState(bottomSheetsState: HomeBottomSheetsState) {
        updateState {
            it.copy(bottomSheetsState = bottomSheetsState)
        }
    }
}
