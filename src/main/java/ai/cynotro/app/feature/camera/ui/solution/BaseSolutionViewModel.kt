/*
 * Holds the shared view-model logic for a solution screen. It reads the solution id, lens and
 * image URI from the navigation route, sets the screen title from the lens, and loads the user's
 * plan into state in the background. Feedback is sent as a socket message and marked as sent. One
 * follow-up is then chosen: the Play in-app review the first time, and after that a share sheet or
 * a custom rate-us dialog. Sharing reuses a share URL cached in state, or fetches one and then
 * navigates with it. Analytics calls read the plan from current state, which may not be loaded
 * yet.
 */
package ai.cynotro.app.feature.camera.ui.solution

import ai.cynotro.app.core.datastore.FeedbackPrefDataStore
import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.ui.component.findActivity
import ai.cynotro.app.core.utilities.base.ScreenBaseViewModel
import ai.cynotro.app.core.utilities.utils.BrandingUtil
import ai.cynotro.app.data.remote.response.ApolloResponse
import ai.cynotro.app.data.usecase.GetPlanInfoUseCase
import ai.cynotro.app.feature.camera.domain.repository.InAppReviewRepository
import ai.cynotro.app.feature.camera.domain.usecase.CreateSolutionShareUseCase
import ai.cynotro.app.feature.camera.navigation.CameraScreenRoutes
import ai.cynotro.app.feature.camera.ui.solution.analytics.SolutionAnalyticsHelper
import ai.cynotro.app.feature.camera.ui.solution.navigation.BaseSolutionNavigation
import ai.cynotro.app.socket.repository.SendMessagesRepository
import android.content.Context
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Subclasses supply socket teardown through onDisconnectSocket and may override the feedback sheet
 * hooks. Every state change goes through updateState from ScreenBaseViewModel.
 */
abstract class BaseSolutionViewModel(
    savedStateHandle: SavedStateHandle,
    private val sendMessagesRepository: SendMessagesRepository,
    private val createSolutionShareUseCase: CreateSolutionShareUseCase,
    private val getPlanInfoUseCase: GetPlanInfoUseCase,
    private val inAppReviewRepository: InAppReviewRepository,
    private val analyticsHelper: SolutionAnalyticsHelper,
    val feedbackPrefDataStore: FeedbackPrefDataStore
) : ScreenBaseViewModel<SolutionViewState>() {

    companion object {
        private const val TAG = "BaseSolutionViewModel"
    }

    /**
     * Each route property decodes the StemSolution route lazily, on first read. The init block
     * reads selectedLens, so that route must already be in savedStateHandle when the view-model is
     * built.
     */
    val solutionId by lazy {
        savedStateHandle.toRoute<CameraScreenRoutes.StemSolution>().solutionId
    }

    internal val selectedLens by lazy {
        savedStateHandle.toRoute<CameraScreenRoutes.StemSolution>().lens
    }

    val problemImageUri by lazy {
        savedStateHandle.toRoute<CameraScreenRoutes.StemSolution>().imageUri
    }

    /**
     * Runs at construction: the title and lens are set at once, and the plan is fetched in a
     * coroutine afterwards.
     */
    init {
        updateState {
            it.copy(
                screenTitle = this@BaseSolutionViewModel.selectedLens.toSolutionTitle(),
                selectedLens = this@BaseSolutionViewModel.selectedLens
            )
        }
        fetchUserTier()
    }

    private fun fetchUserTier() {
        viewModelScope.launch {
            // Takes only the first emission of the plan flow, so later plan changes never reach
            // the state.
            getPlanInfoUseCase.build().first().let { plan ->
                updateState {
                    it.copy(planInfo = plan)
                }
            }
        }
    }

    abstract fun onDisconnectSocket()

    /**
     * isPositive is only passed through to the socket message; the follow-up below runs the same
     * way for either value.
     */
    fun onSendPositiveFeedback(isPositive: Boolean, context: Context) {
        sendMessagesRepository.sendFeedbackMessage(solutionId, isPositive)
        updateState {
            it.copy(isFeedbackSent = true)
        }

        viewModelScope.launch {
            // The review flag is read inside a coroutine, so isFeedbackSent is already true before
            // any follow-up UI is chosen.
            val hasInAppReviewDisplayed = inAppReviewRepository.hasInAppReviewDisplayed()

            Log.d(TAG, "hasInAppReviewDisplayed: $hasInAppReviewDisplayed")

            // On the first time, the Play review is requested and recorded as displayed. The
            // record is written right after the request starts, not after the review completes or
            // succeeds.
            if (hasInAppReviewDisplayed.not()) {
                requestInAppRating(context)
                inAppReviewRepository.inAppReviewDisplayed()
            } else {

                // Skip the custom rating dialog for Manabie builds
                if (BrandingUtil.isManabie()) return@launch

                // Once the custom dialog's rating button has been clicked, later feedback shows
                // the share sheet instead of the rate-us dialog.
                val isGiveRatingClicked = feedbackPrefDataStore.isGiveRatingClicked()

                if (isGiveRatingClicked) {
                    updateState {
                        it.copy(showShareSolutionBottomSheet = true)
                    }
                } else {
                    // The shown-count increment runs in its own coroutine, so the dialog flag is
                    // set without waiting for the write to finish.
                    viewModelScope.launch {
                        feedbackPrefDataStore.incrementCustomRateUsShownCount()
                    }
                    updateState {
                        it.copy(showCustomRateUsDialog = true)
                    }
                }
            }
        }
    }

    /**
     * Marks feedback as sent and closes the dissatisfaction sheet; overrides that skip the super
     * call lose both effects.
     */
    open fun onFeedbackSent() {
        updateState {
            it.copy(isFeedbackSent = true)
        }
        hideFeedbackBottomSheet()
    }

    fun onClickShareSolution() {
        analyticsHelper.trackSolutionShareClicked(currentViewState().planInfo)

        // An empty URL means none has been fetched yet. A fetched URL stays in state, so later
        // taps navigate without another request.
        val shareUrl = currentViewState().shareUrl
        if (shareUrl.isEmpty()) {
            fetchShareUrl()
        } else {
            navigate(
                BaseSolutionNavigation.ShareSolution(shareUrl)
            )
        }
    }

    private fun requestInAppRating(context: Context) {
        // The manager uses the application context, but launching the flow needs an Activity. If
        // the context has no Activity, the review is skipped with no log.
        val manager = ReviewManagerFactory.create(context.applicationContext)
        val reviewInfo = manager.requestReviewFlow()

        reviewInfo.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                val info = request.result
                val mActivity = context.findActivity()
                if (mActivity != null) {
                    val flow = manager.launchReviewFlow(mActivity, info)
                    flow.addOnFailureListener {
                        // Catch exceptions thrown by Google Play API
                        Log.d(TAG, "In-app review request failed, reason=$it")
                    }
                    flow.addOnCompleteListener {
                        Log.d(TAG, "In-app review finished")
                    }
                }
            } else {
                Log.d(TAG, "In-app review request failed, reason=${request.exception}")
            }
        }
    }

    private fun fetchShareUrl() {
        viewModelScope.launch {
            // Start loading
            updateState {
                it.copy(isFetchShareUrlInProgress = true)
            }

            // On success, the URL is cached, the loading flag cleared, the share sheet closed and
            // navigation fired. On error, only the loading flag is cleared, so the URL stays empty
            // and the next tap retries the fetch.
            when (val response = createSolutionShareUseCase.build(solutionId)) {
                is ApolloResponse.Success -> {
                    val shareUrl = response.data
                    updateState {
                        it.copy(shareUrl = shareUrl, isFetchShareUrlInProgress = false, showShareSolutionBottomSheet = false)
                    }
                    navigate(
                        BaseSolutionNavigation.ShareSolution(shareUrl)
                    )
                }
                is ApolloResponse.Error -> {
                    Log.e(TAG, "application error")
                    updateState {
                        it.copy(isFetchShareUrlInProgress = false)
                    }
                }
            }
        }
    }

    /**
     * Because this `when` is an expression over Lenses, every lens needs a title string here or
     * the code stops compiling.
     */
    private fun Lenses.toSolutionTitle(): Int {
        return when (this) {
            Lenses.TRANSLATE -> R.string.lens_translate_solver_title
            Lenses.SUMMARY -> R.string.lens_summary_solver_title
            Lenses.MATH -> R.string.lens_math_solver_title
            Lenses.MAGIC -> R.string.lens_magic_solver_title
            Lenses.CHEMISTRY -> R.string.lens_chemistry_solver_title
            Lenses.PHYSICS -> R.string.lens_physics_solver_title
            Lenses.BIOLOGY -> R.string.lens_biology_solver_title
        }
    }

    open fun showDissatisfactionFeedbackBottomSheet() {
        updateState {
            it.copy(
                showFeedbackBottomSheet = true
            )
        }
    }

    open fun hideFeedbackBottomSheet() {
        updateState {
            it.copy(
                showFeedbackBottomSheet = false
            )
        }
    }

    fun hideShareSolutionBottomSheet() {
        updateState {
            it.copy(showShareSolutionBottomSheet = false)
        }
    }

    /**
     * The lens is reported by its backendTag, and the optional solutionMode is sent as mode.
     */
    fun trackSolutionStarted(extractedText: String, solutionMode: String? = null) {
        analyticsHelper.trackSolutionStarted(
            planInfo = currentViewState().planInfo,
            lens = selectedLens.backendTag,
            solutionId = solutionId,
            extractedText = extractedText,
            mode = solutionMode
        )
    }

    /**
     * Uses the same plan, solution id and lens fields as trackSolutionStarted; sentimentReason is
     * optional and passed through as given.
     */
    fun trackSolutionFeedbackSubmitted(
        sentiment: String,
        solutionMode: String? = null,
        sentimentReason: String? = null,
    ) {
        analyticsHelper.trackSolutionFeedbackSubmitted(
            planInfo = currentViewState().planInfo,
            solutionId = solutionId,
            sentiment = sentiment,
            lens = selectedLens.backendTag,
            mode = solutionMode,
            sentimentReason = sentimentReason,
        )
    }
}
