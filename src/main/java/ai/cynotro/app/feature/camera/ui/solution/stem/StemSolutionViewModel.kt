/*
 * Turns the stream of socket solution messages into a step-by-step STEM solution screen. It also
 * handles step mode versus rocket mode, easy-help questions, chat navigation, paywall sheets and
 * one-time tooltips. For each message, the collector first launches the side effects for that
 * message type. It then feeds the message to stemSolutionBuilder, publishes the builder's snapshot
 * in _solutionUpdatesStateFlow, and rebuilds the UI item list and the visible step count. The
 * solution snapshot, the view state's solutionMode and visibleSteps, and the two step-click
 * indices are shared by the mapper and every display query below. At construction, the selected
 * lens is written to state before message collection starts and before the persisted mode and
 * tooltip flags are loaded.
 */
package ai.cynotro.app.feature.camera.ui.solution.stem

import ai.cynotro.app.core.datastore.EasyHelpPrefDataStore
import ai.cynotro.app.core.datastore.FeedbackPrefDataStore
import ai.cynotro.app.core.datastore.RocketModeTooltipPrefDataStore
import ai.cynotro.app.core.model.domain.isFree
import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.model.solution.stem.Media
import ai.cynotro.app.core.model.solution.stem.StemV2Item
import ai.cynotro.app.core.utilities.navigation.PaywallSource
import ai.cynotro.app.data.remote.repository.UserQuotaRepository
import ai.cynotro.app.data.usecase.GetPlanInfoUseCase
import ai.cynotro.app.feature.camera.domain.repository.InAppReviewRepository
import ai.cynotro.app.feature.camera.domain.usecase.CreateSolutionShareUseCase
import ai.cynotro.app.feature.camera.domain.usecase.UpdateSolutionModeUseCase
import ai.cynotro.app.feature.camera.ui.crop.model.SolutionMode
import ai.cynotro.app.feature.camera.ui.home.analytics.FreeSolverBlockedFeatureAnalyticsHelper
import ai.cynotro.app.feature.camera.ui.home.analytics.FreeSolverBlockedPreviewFeatureType
import ai.cynotro.app.feature.camera.ui.solution.BaseSolutionViewModel
import ai.cynotro.app.feature.camera.ui.solution.SolutionViewState
import ai.cynotro.app.feature.camera.ui.solution.analytics.SolutionAnalyticsHelper
import ai.cynotro.app.feature.camera.ui.solution.navigation.StemSolutionScreenNavigation
import ai.cynotro.app.feature.camera.ui.solution.stem.mapper.SolutionStepUiModelMapper
import ai.cynotro.app.feature.camera.ui.solution.stem.model.StemScrollState
import ai.cynotro.app.feature.camera.ui.solution.stem.model.StemSolutionItem
import ai.cynotro.app.feature.camera.ui.solution.stem.usecase.LoadStemSolutionInitialDataUseCase
import ai.cynotro.app.feature.camera.ui.solution.view.cards.solution.view.easyhelpquestions.QuestionType
import ai.cynotro.app.socket.model.SocketMessage
import ai.cynotro.app.socket.repository.SendMessagesRepository
import ai.cynotro.app.socket.repository.SocketMessagesRepository
import ai.cynotro.app.socket.solution.StemSolution
import ai.cynotro.app.socket.solution.StemSolutionBuilder
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Constructor parameters without val are passed only to BaseSolutionViewModel. The rest are kept
 * for the message, mapping, preference and analytics work done here.
 */
class StemSolutionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    createSolutionShareUseCase: CreateSolutionShareUseCase,
    inAppReviewRepository: InAppReviewRepository,
    feedbackPrefDataStore: FeedbackPrefDataStore,
    private val loadStemSolutionInitialDataUseCase: LoadStemSolutionInitialDataUseCase,
    private val socketMessagesRepository: SocketMessagesRepository,
    private val sendMessagesRepository: SendMessagesRepository,
    internal val stemSolutionBuilder: StemSolutionBuilder,
    private val updateSolutionModeUseCase: UpdateSolutionModeUseCase,
    private val easyHelpPrefDataStore: EasyHelpPrefDataStore,
    private val solutionStepUiModelMapper: SolutionStepUiModelMapper,
    private val rocketModeTooltipPrefDataStore: RocketModeTooltipPrefDataStore,
    internal val analyticsHelper: SolutionAnalyticsHelper,
    internal val userQuotaRepository: UserQuotaRepository,
    private val freeSolverBlockedFeatureAnalyticsHelper: FreeSolverBlockedFeatureAnalyticsHelper,
    getPlanInfoUseCase: GetPlanInfoUseCase
) : BaseSolutionViewModel(
    savedStateHandle = savedStateHandle,
    sendMessagesRepository = sendMessagesRepository,
    createSolutionShareUseCase = createSolutionShareUseCase,
    getPlanInfoUseCase = getPlanInfoUseCase,
    inAppReviewRepository = inAppReviewRepository,
    analyticsHelper = analyticsHelper,
    feedbackPrefDataStore = feedbackPrefDataStore,
) {
    /**
     * Holds the builder's latest solution snapshot. Every display query in this class reads this
     * value rather than the builder itself.
     */
    internal val _solutionUpdatesStateFlow = MutableStateFlow(StemSolution())
    val solutionUpdatesStateFlow: StateFlow<StemSolution> = _solutionUpdatesStateFlow.asStateFlow()

    /**
     * UI item list rebuilt by updateSolutionContent from the snapshot, mode, visible step count,
     * click indices, tooltip flag and problem image.
     */
    private val _solutionContent = MutableStateFlow<List<StemSolutionItem>>(emptyList())
    val solutionContent: StateFlow<List<StemSolutionItem>> = _solutionContent.asStateFlow()
    /**
     * Step number of the latest question-mark tap, where -1 means none has been tapped yet.
     */
    private var easierHelpQuestionClicked = -1
    /**
     * Step number that was active before the latest tap. Tapping the same step twice resets it to
     * -1: taps on 2, 3, 2 leave it at -1, 2, -1.
     */
    private var previouslyClickedStepIndex = -1
    /**
     * Starting at the epoch guarantees that the first title tap falls outside the 2000 ms window
     * and opens a new count.
     */
    private var lastTitleTap = Date(0)
    private var numTitleTaps = 0
    /**
     * Stays true once set, so chatOpened navigates at most once for this ViewModel instance.
     */
    private var hasRequestedFakeAiMessage = false
    override fun defaultViewState() = SolutionViewState(selectedLens = Lenses.MATH)

    /**
     * Collection begins before initState's load finishes. Messages that arrive early are therefore
     * mapped with whatever solutionMode and tooltip flags the state holds at that moment.
     */
    init {
        updateState {
            it.copy(
                selectedLens = selectedLens,
            )
        }

        collectSocketMessages()
        initState()
    }

    /**
     * Applies the persisted mode and tooltip flags. visibleSteps is recomputed for the loaded mode
     * only when the next message or mode switch calls updateVisibleSteps.
     */
    private fun initState() {
        viewModelScope.launch {
            val initialData = loadStemSolutionInitialDataUseCase.build(
                LoadStemSolutionInitialDataUseCase.Params(selectedLens = selectedLens)
            )

            updateState { state ->
                state.copy(
                    solutionMode = initialData.solutionMode,
                    isEasyHelpTooltipShown = initialData.isEasyHelpShown,
                    isRocketModeTooltipShown = initialData.isRocketModeTooltipShown,
                )
            }
        }
    }

    /**
     * handleReceivedMessage returns a Job that is not awaited, so its state changes may land after
     * the mapping below. updateVisibleSteps calls updateSolutionContent again, so the second
     * mapping reflects the new step count.
     */
    private fun collectSocketMessages() {
        viewModelScope.launch {
            socketMessagesRepository.fetchSolutionMessages().collect {
                handleReceivedMessage(it)

                stemSolutionBuilder.processMessage(message = it, solutionId = solutionId)
                _solutionUpdatesStateFlow.emit(stemSolutionBuilder.solution)
                updateSolutionContent()
                updateVisibleSteps()
            }
        }
    }

    /**
     * The list is computed synchronously from current state, but its emission is launched. Each
     * call launches its own emit, and the last one to run wins.
     */
    internal fun updateSolutionContent() {
        val mappedSolutionList = solutionStepUiModelMapper.map(
            _solutionUpdatesStateFlow.value,
            currentViewState().solutionMode,
            currentViewState().visibleSteps,
            selectedLens,
            easierHelpQuestionClicked,
            previouslyClickedStepIndex,
            currentViewState().isEasyHelpTooltipShown,
            problemImageUri,
        )
        viewModelScope.launch {
            _solutionContent.emit(mappedSolutionList)
        }
    }

    /**
     * In step mode the count only moves from 0 to 1 once content exists, so a user-chosen count is
     * kept. Any other mode shows everything: 5 items gives visibleSteps 5.
     */
    internal fun updateVisibleSteps() {
        val solutionMode = currentViewState().solutionMode
        var visibleSteps = currentViewState().visibleSteps
        when (solutionMode) {
            SolutionMode.STEP_MODE -> {
                // Example: step mode with visibleSteps 0 and 3 items yields 1. With visibleSteps
                // 2, the count stays 2.
                if (visibleSteps == 0 && _solutionUpdatesStateFlow.value.stemV2Content.isNotEmpty()) {
                    visibleSteps = 1
                }
            }

            else -> visibleSteps = _solutionUpdatesStateFlow.value.stemV2Content.size
        }
        updateState {
            it.copy(
                visibleSteps = visibleSteps,
            )
        }
        // Remaps right away so the list matches the count just stored.
        updateSolutionContent()
    }

    /**
     * Handles per-type side effects only. Building the solution happens in the collector after
     * this job is launched.
     */
    internal fun handleReceivedMessage(message: SocketMessage): Job {
        return viewModelScope.launch {
            when (message) {
                is SocketMessage.FileUploaded -> {
                    Log.d(TAG, "extractedText " + message.extractedText)
                }

                is SocketMessage.SolutionCreated -> {
                    // A missing problem is tracked as an empty string. The quota decrement below
                    // runs once per SolutionCreated message received.
                    trackSolutionStarted(
                        _solutionUpdatesStateFlow.value.problem ?: "",
                        getSolutionModeTrackLabel(),
                    )
                    userQuotaRepository.decreaseSnapsLeftByOne()
                }

                is SocketMessage.SnapCreated -> {
                    Log.d(TAG, "Snap created " + message.snapId)
                    // The solverTaskId stored here is what every later navigation to the step chat
                    // screen passes along.
                    updateState {
                        it.copy(
                            snapId = message.snapId,
                            solverTaskId = message.solverTaskId,
                        )
                    }
                }

                is SocketMessage.ServerError -> {
                    updateState {
                        it.copy(
                            error = message.errorType.name
                        )
                    }
                }

                is SocketMessage.ContextNeeded -> {
                    // The context request is tracked and the user is sent to the step chat. The
                    // solverTaskId passed is whatever SnapCreated last stored in state.
                    analyticsHelper.trackSolutionNeedsContext(
                        planInfo = currentViewState().planInfo,
                        lens = selectedLens.backendTag,
                        solutionId = solutionId,
                        extractedText = _solutionUpdatesStateFlow.value.problem ?: "",
                    )
                    navigate(
                        StemSolutionScreenNavigation.ToStepChatSolutionScreen(
                            currentViewState().solverTaskId
                        )
                    )
                }

                is SocketMessage.ContextReceived -> {
                    analyticsHelper.trackSolutionContextReceived(
                        planInfo = currentViewState().planInfo,
                        lens = selectedLens.backendTag,
                        solutionId = solutionId,
                        extractedText = _solutionUpdatesStateFlow.value.problem ?: "",
                    )
                }

                else -> {} // No action needed
            }
        }
    }

    fun onErrorDialogDismissed() {
        updateState {
            it.copy(error = "")
        }
    }

    /**
     * The click indices are updated before the step is looked up, so they change even when no Step
     * carries stepNumber and the method returns early.
     */
    fun onClickStepQuestionMarkIcon(stepNumber: Int, index: Int) {
        previouslyClickedStepIndex =
            if (previouslyClickedStepIndex == stepNumber) -1 else easierHelpQuestionClicked
        easierHelpQuestionClicked = stepNumber

        val stemV2Content = _solutionUpdatesStateFlow.value.stemV2Content
        val solutionStepToExplain = stemV2Content.filterIsInstance<StemV2Item.Step>()
            .firstOrNull { it.step.num == stepNumber }
        if (solutionStepToExplain == null) return
        // Scrolls to the tapped list position and remaps so the UI reflects the new click indices.
        updateState {
            it.copy(scrollState = StemScrollState.ScrollToItem(index = index))
        }
        updateSolutionContent()

        updateEasierHelpTooltipState()

        // Builds every step as "\nSTEP_n:\ncontent" joined by newlines. For steps 1 and 2 that
        // gives "\nSTEP_1:\nA\n\nSTEP_2:\nB".
        val solutionTextToExplain =
            stemV2Content.filterIsInstance<StemV2Item.Step>().joinToString("\n") {
                "\nSTEP_${it.step.num}:\n${it.step.content}"
            }
        // Questions are requested only when the tapped step has none yet, so repeat taps reuse the
        // questions already received.
        if (solutionStepToExplain.questions.isEmpty())
            sendMessagesRepository.requestEasyHelpQuestions(
                solutionId,
                stepNumber,
                solutionTextToExplain
            )
    }

    /**
     * The state flag flips at once while the preference write runs in a coroutine, so the store is
     * written only the first time.
     */
    private fun updateEasierHelpTooltipState() {
        if (!currentViewState().isEasyHelpTooltipShown) {
            viewModelScope.launch { easyHelpPrefDataStore.setEasyHelpShown() }
            updateState {
                it.copy(isEasyHelpTooltipShown = true)
            }
        }
    }

    /**
     * The exit message is sent only for a positive solutionId. Because onCleared also calls this
     * method, the back navigation event is emitted there too.
     */
    override fun onDisconnectSocket() {
        if (solutionId > 0)
            socketMessagesRepository.sendSolutionExited(solutionId)
        socketMessagesRepository.disconnect(this)
        navigate(StemSolutionScreenNavigation.NavigateBack(!currentViewState().isFeedbackSent))
    }

    /**
     * True only when streaming has finished, every item is visible and no error is reported. For
     * example, finished with 4 items but visibleSteps 2 gives false.
     */
    fun isSolutionDisplayed(): Boolean {
        val solutionState = _solutionUpdatesStateFlow.value
        return when {
            !solutionState.isFinished -> false
            currentViewState().visibleSteps != solutionState.stemV2Content.size -> false
            else -> !solutionState.hasErroredOut()
        }
    }

    /**
     * The next button shows only in step mode while items remain hidden, no context is pending and
     * the last visible item is not still streaming.
     */
    fun shouldShowNextButton(): Boolean {
        val solutionMode = currentViewState().solutionMode
        val isSolutionDisplayed = isSolutionDisplayed()
        val solutionState = _solutionUpdatesStateFlow.value
        return when {
            !solutionMode.isStepMode() -> false
            isSolutionDisplayed -> false
            solutionState.stemV2Content.isEmpty() -> false
            solutionState.contextNeeded -> false
            isStepInProgress() -> false
            else -> true
        }
    }

    /**
     * Looks at the item at visibleSteps - 1 and checks whether it is the last item, using equals.
     * With visibleSteps 0 both sides can be null, so an empty, unfinished, error-free solution
     * counts as in progress.
     */
    private fun isStepInProgress(): Boolean {
        val stepWeAreLookingAt = currentViewState().visibleSteps
        val solutionState = _solutionUpdatesStateFlow.value
        val isLastVisibleStep = solutionState.stemV2Content.getOrNull(stepWeAreLookingAt - 1) ==
                solutionState.stemV2Content.lastOrNull()
        return when {
            !isLastVisibleStep -> false
            solutionState.isFinished -> false
            solutionState.solutionError != null -> false
            else -> true
        }
    }

    /**
     * Analytics label for the current mode, also used when tracking solution start and chat
     * clicks.
     */
    fun getSolutionModeTrackLabel(): String {
        return if (currentViewState().solutionMode.isStepMode()) SOLUTION_MODE_STEP_BY_STEP
        else SOLUTION_MODE_ROCKET
    }

    /**
     * State is updated first so that updateVisibleSteps reads the new mode. Switching from rocket
     * back to step mode keeps the full count, because only a count of 0 is raised.
     */
    fun switchSolutionMode(solutionMode: SolutionMode) {
        updateState {
            it.copy(solutionMode = solutionMode)
        }

        updateVisibleSteps()
        // Persists the chosen mode without blocking the UI update above.
        viewModelScope.launch {
            updateSolutionModeUseCase.build(solutionMode)
        }

        analyticsHelper.trackSolutionScreenModeSelected(planInfo = currentViewState().planInfo)
    }

    /**
     * Opening the sheet also counts as having seen the rocket tooltip.
     */
    fun showSwitchModeBottomSheet() {
        updateState {
            it.copy(showSwitchModeBottomSheet = true)
        }
        dismissRocketModeTooltip()
    }

    fun hideSwitchModeBottomSheet() {
        updateState {
            it.copy(showSwitchModeBottomSheet = false)
        }
    }

    fun trackSolutionScreenChatClicked() {
        analyticsHelper.trackSolutionScreenChatClicked(
            planInfo = currentViewState().planInfo,
            solutionId = solutionId,
            lens = selectedLens.backendTag,
            mode = getSolutionModeTrackLabel(),
        )
    }

    /**
     * Disconnecting here ties the socket session to the ViewModel's lifetime.
     */
    override fun onCleared() {
        super.onCleared()
        onDisconnectSocket()
    }

    /**
     * Same rule as isStepInProgress, but for a given list index. An index out of range gives
     * false, and only the last item can be in progress.
     */
    fun isSolutionStepInProgress(stepIndex: Int): Boolean {
        val solutionState = _solutionUpdatesStateFlow.value
        solutionState.stemV2Content.getOrNull(stepIndex) ?: return false
        val isTheCurrentHangingStep =
            solutionState.stemV2Content.getOrNull(stepIndex) == solutionState.stemV2Content.lastOrNull()

        return when {
            !isTheCurrentHangingStep -> false
            solutionState.isFinished -> false
            solutionState.solutionError != null -> false
            else -> true
        }
    }

    fun onClickCynotroSolverChat() {
        chatOpened()
    }

    /**
     * Runs only for a positive solutionId on the first open. Later calls do nothing, including
     * navigation.
     */
    private fun chatOpened() {
        if (
            solutionId > 0 &&
            !currentViewState().hasOpenedChatAtLeastOnce &&
            !hasRequestedFakeAiMessage
        ) {
            // Set before the delay so that taps during the 1000 ms wait do not pass the check
            // again.
            hasRequestedFakeAiMessage = true
            viewModelScope.launch {
                delay(1000)
                updateState {
                    it.copy(hasOpenedChatAtLeastOnce = true)
                }
            }

            navigateToChatScreen()
            trackSolutionScreenChatClicked()
        }
    }

    /**
     * Three taps, each within 2000 ms of the previous one, hide the bottom chat button. Taps at 0,
     * 1500 and 3000 ms hide it. Taps at 0 and 2500 ms restart the count at 1.
     */
    fun onTitleTap() {
        if (
            currentViewState().shouldShowBottomChatButton
        ) {
            val now = Date()
            if (now.time - lastTitleTap.time > 2000) {
                lastTitleTap = Date()
                numTitleTaps = 0
            }
            numTitleTaps++
            lastTitleTap = Date()
            if (numTitleTaps >= 3) {
                updateState {
                    it.copy(shouldShowBottomChatButton = false)
                }
            }
        }
    }

    /**
     * The scroll request is set even when everything is already visible and the method returns.
     */
    fun onClickNextStepButton() {
        updateState {
            it.copy(scrollState = StemScrollState.ScrollToBottom)
        }
        val stepWeAreLookingAt = currentViewState().visibleSteps
        val stemV2Content = _solutionUpdatesStateFlow.value.stemV2Content
        when {
            stepWeAreLookingAt >= stemV2Content.size -> return
            // A HighLevelStep next in line is revealed together with the item after it.
            // visibleSteps 2 with a HighLevelStep at index 2 becomes 4.
            stemV2Content.getOrNull(stepWeAreLookingAt) is StemV2Item.HighLevelStep -> {
                updateState {
                    it.copy(visibleSteps = 2 + it.visibleSteps)
                }
            }

            else -> {
                updateState {
                    it.copy(visibleSteps = 1 + it.visibleSteps)
                }
            }
        }
        updateSolutionContent()
    }

    /**
     * Free-tier users get a tracked paywall sheet instead of the question action.
     */
    fun onClickQuestion(questionType: QuestionType, stepNumber: Int, stepContent: String) {
        if (currentViewState().planInfo.userTier.isFree) {
            freeSolverBlockedFeatureAnalyticsHelper.trackFreeSolverFeatureBlockedDrawer(
                blockedFeatureType = FreeSolverBlockedPreviewFeatureType.EasyHelp,
                planInfo = currentViewState().planInfo,
            )
            updateState {
                it.copy(showEasyHelpPaywallBottomSheet = true)
            }
            return
        }

        handleEasyHelpQuestionClick(questionType, stepNumber, stepContent)

    }

    /**
     * Each branch sends its own socket message and then opens the step chat with the stored
     * solverTaskId.
     */
    private fun handleEasyHelpQuestionClick(
        questionType: QuestionType,
        stepNumber: Int,
        stepContent: String
    ) {
        val stemSolution = _solutionUpdatesStateFlow.value
        val allSolutionSteps =
            stemSolution.stemV2Content.filterIsInstance<StemV2Item.Step>().map { it.step.content }
        val problem = stemSolution.problem ?: ""
        // Keeps the text of only those step contents that are Media.Text.
        val images = allSolutionSteps.filterIsInstance<Media.Text>().map { it.text }
        when (questionType) {
            QuestionType.AskQuestion -> {
                sendMessagesRepository.onAskQuestionClicked(solutionId, stepNumber, stepContent)
                navigate(
                    StemSolutionScreenNavigation.ToStepChatSolutionScreen(
                        solverTaskId = currentViewState().solverTaskId
                    )
                )
            }

            QuestionType.HelpAmLost -> {
                sendMessagesRepository.onRequestEasierHelpStepHelp(
                    solutionId,
                    problem,
                    stepNumber,
                    stepContent,
                    images,
                )
                navigate(
                    StemSolutionScreenNavigation.ToStepChatSolutionScreen(
                        solverTaskId = currentViewState().solverTaskId
                    )
                )
            }

            is QuestionType.GeneratedQuestion -> {
                sendMessagesRepository.sendEasierHelpStepQuestion(
                    solutionId,
                    problem,
                    stepNumber,
                    stepContent,
                    questionType.question,
                    images,
                )
                navigate(
                    StemSolutionScreenNavigation.ToStepChatSolutionScreen(
                        solverTaskId = currentViewState().solverTaskId
                    )
                )
            }
        }
    }

    /**
     * Acts only in step mode while the tooltip is unshown. invokeOnCompletion marks it shown after
     * the store write's coroutine completes, whether that completion is normal or not.
     */
    fun dismissRocketModeTooltip() {
        if (!currentViewState().isRocketModeTooltipShown) {
            if (currentViewState().solutionMode.isStepMode()) {
                viewModelScope.launch {
                    rocketModeTooltipPrefDataStore.setRocketModeTooltipShown()
                }.invokeOnCompletion {
                    updateState {
                        it.copy(isRocketModeTooltipShown = true)
                    }
                }
            }
        }
    }

    private fun navigateToChatScreen() {
        navigate(
            StemSolutionScreenNavigation.ToStepChatSolutionScreen(
                solverTaskId = currentViewState().solverTaskId
            )
        )
    }

    fun onClickAskQuestion() {
        navigateToChatScreen()
    }

    fun onClickProblemImageCard() {
        navigate(StemSolutionScreenNavigation.ToImagePreviewScreen)
    }

    /**
     * Scrolls to the bottom while streaming and at all times in step mode. A finished solution in
     * rocket mode stays where it is.
     */
    fun shouldScrollToBottom(): Boolean {
        return when {
            !_solutionUpdatesStateFlow.value.isFinished -> true
            currentViewState().solutionMode.isStepMode() -> true
            else -> false
        }
    }

    /**
     * Closes both paywall sheets before opening the paywall for the given source.
     */
    fun onClickPowerCynotro(source: PaywallSource) {
        updateState {
            it.copy(
                showEasyHelpPaywallBottomSheet = false,
                showSolverChatPaywallBottomSheet = false,
            )
        }
        navigate(StemSolutionScreenNavigation.Paywall(source))
    }

    companion object {
        private const val TAG = "SOLUTION_VIEW_MODEL_TAG"
        const val FIRST_STEP_INDEX = 4
        /**
         * Labels returned by getSolutionModeTrackLabel for analytics events.
         */
        private const val SOLUTION_MODE_ROCKET = "rocket"
        private const val SOLUTION_MODE_STEP_BY_STEP = "stepbystep"
    }
}
