/*
 * Drives a STEM solution screen from a socket stream: each solution message goes to
 * StemSolutionBuilder, the builder's snapshot is republished through solutionUpdatesStateFlow, and
 * the number of visible steps is recomputed for the current SolutionMode. Other socket events
 * update view state (snap id, error text), record analytics, decrement the snap quota or navigate
 * to step chat. The display mode is loaded at start and saved on each switch. The visibleSteps
 * count in view state is shared by the step and rocket logic, the next-button check and
 * isSolutionDisplayed. When the view model is cleared, it reports the exit for a positive solution
 * id and then disconnects the socket.
 */
package ai.cynotro.app.feature.camera.ui.solution.stem

import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.data.remote.repository.UserQuotaRepository
import ai.cynotro.app.data.usecase.GetPlanInfoUseCase
import ai.cynotro.app.feature.camera.domain.repository.InAppReviewRepository
import ai.cynotro.app.feature.camera.domain.usecase.CreateSolutionShareUseCase
import ai.cynotro.app.feature.camera.domain.usecase.GetSolutionModeUseCase
import ai.cynotro.app.feature.camera.domain.usecase.IsStepsHiddenUseCase
import ai.cynotro.app.feature.camera.domain.usecase.UpdateSolutionModeUseCase
import ai.cynotro.app.feature.camera.ui.crop.model.SolutionMode
import ai.cynotro.app.feature.camera.ui.solution.BaseSolutionViewModel
import ai.cynotro.app.feature.camera.ui.solution.SolutionViewState
import ai.cynotro.app.feature.camera.ui.solution.analytics.SolutionAnalyticsHelper
import ai.cynotro.app.feature.camera.ui.solution.navigation.StemSolutionScreenNavigation
import ai.cynotro.app.socket.model.SocketMessage
import ai.cynotro.app.socket.repository.SendMessagesRepository
import ai.cynotro.app.socket.repository.SocketMessagesRepository
import ai.cynotro.app.socket.solution.StemSolution
import ai.cynotro.app.socket.solution.StemSolutionBuilder

import android.util.Log

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SolutionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    createSolutionShareUseCase: CreateSolutionShareUseCase,
    inAppReviewRepository: InAppReviewRepository,
    private val socketMessagesRepository: SocketMessagesRepository,
    private val sendMessagesRepository: SendMessagesRepository,
    internal val stemSolutionBuilder: StemSolutionBuilder,
    private val getSolutionModeUseCase: GetSolutionModeUseCase,
    private val updateSolutionModeUseCase: UpdateSolutionModeUseCase,
    private val isStepsHiddenUseCase: IsStepsHiddenUseCase,
    internal val userQuotaRepository: UserQuotaRepository,
    internal val analyticsHelper: SolutionAnalyticsHelper,
    getPlanInfoUseCase: GetPlanInfoUseCase,
) : BaseSolutionViewModel(
    savedStateHandle,
    sendMessagesRepository,
    createSolutionShareUseCase,
    getPlanInfoUseCase,
    inAppReviewRepository,
    analyticsHelper
) {

    /**
     * Starts on the MATH lens; init then replaces this with selectedLens.
     */
    override fun defaultViewState(): SolutionViewState {
        return SolutionViewState(selectedLens = Lenses.MATH)
    }

    /**
     * Holds the latest builder snapshot and starts as an empty StemSolution, so readers see no
     * steps before the first message arrives.
     */
    private val _solutionUpdatesMutableStateFlow = MutableStateFlow(StemSolution())
    val solutionUpdatesStateFlow: StateFlow<StemSolution> =
        _solutionUpdatesMutableStateFlow.asStateFlow()

    /**
     * Makes chatOpened schedule the greeting at most once per instance, even during the one-second
     * delay before hasOpenedChatAtLeastOnce turns true.
     */
    private var hasRequestedFakeAiMessage = false

    /**
     * The three launched coroutines run with no fixed order, so the first message may be handled
     * before getSolutionMode stores the saved mode.
     */
    init {
        updateState {
            it.copy(selectedLens = selectedLens)
        }
        getSolutionMode()
        collectSocketMessages()
        viewModelScope.launch {
            // Steps are hidden only when the use case says so and the lens is MATH; for example,
            // true from the use case with another lens still gives false.
            val isStepsHidden = isStepsHiddenUseCase.build()
            val isMath = selectedLens == Lenses.MATH
            updateState {
                it.copy(isStepsHidden = isStepsHidden && isMath)
            }
        }

    }

    private fun getSolutionMode() {
        viewModelScope.launch {
            val solutionMode = getSolutionModeUseCase.build()
            updateState {
                it.copy(solutionMode = solutionMode)
            }
        }
    }

    private fun collectSocketMessages() {
        viewModelScope.launch {
            // handleReceivedMessage launches its own coroutine, so its state changes can land
            // after the steps below. Emitting must come before updateVisibleSteps, because that
            // method reads the flow's current value.
            socketMessagesRepository.fetchSolutionMessages().collect { message ->
                handleReceivedMessage(message)
                stemSolutionBuilder.processMessage(message, solutionId)
                _solutionUpdatesMutableStateFlow.emit(stemSolutionBuilder.solution)
                updateVisibleSteps()
            }
        }
    }

    /**
     * The epoch start makes the first tap always begin a fresh count.
     */
    private var lastTitleTap: Date = Date(0)
    private var numTitleTaps: Int = 0

    /**
     * STEP_MODE only lifts the count from 0 to 1 once steps exist and otherwise keeps it.
     * ROCKET_MODE shows every step, so 4 steps give 4.
     */
    internal fun updateVisibleSteps() {
        val visibleSteps = when (currentViewState().solutionMode) {
            SolutionMode.STEP_MODE -> {
                if (currentViewState().visibleSteps == 0 && _solutionUpdatesMutableStateFlow.value.solutionSteps.isNotEmpty()) {
                    1
                } else {
                    currentViewState().visibleSteps
                }
            }

            SolutionMode.ROCKET_MODE -> {
                _solutionUpdatesMutableStateFlow.value.solutionSteps.size
            }
        }
        updateState {
            it.copy(
                visibleSteps = visibleSteps,
            )
        }
    }

    /**
     * Returns the launched Job; each event is handled in its own coroutine.
     */
    internal fun handleReceivedMessage(event: SocketMessage) = viewModelScope.launch {
        when (event) {
            is SocketMessage.FileUploaded -> {
                Log.d(TAG, "extractedText ${event.extractedText}")
            }

            is SocketMessage.SolutionCreated -> {
                // Uses the problem text from the latest snapshot, or an empty string when it is
                // null, then takes one snap off the quota.
                trackSolutionStarted(
                    _solutionUpdatesMutableStateFlow.value.problem.orEmpty(), solutionModeTrackLabel
                )
                userQuotaRepository.decreaseSnapsLeftByOne()
            }

            is SocketMessage.SnapCreated -> {
                Log.d(TAG, "Snap created ${event.snapId}")
                updateState {
                    it.copy(snapId = event.snapId)
                }
            }

            is SocketMessage.ServerError -> {
                updateState {
                    // The error text is the enum name of the server error type;
                    // onErrorDialogDismissed clears it back to an empty string.
                    it.copy(errorText = event.errorType.name)
                }
            }

            is SocketMessage.ContextNeeded -> {
                analyticsHelper.trackSolutionNeedsContext(
                    currentViewState().planInfo,
                    selectedLens.backendTag,
                    solutionId,
                    solutionUpdatesStateFlow.value.problem.orEmpty()
                )
                navigate(StemSolutionScreenNavigation.ToStepChatSolutionScreen)
            }

            is SocketMessage.ContextReceived -> {
                analyticsHelper.trackSolutionContextReceived(
                    currentViewState().planInfo,
                    selectedLens.backendTag,
                    solutionId,
                    solutionUpdatesStateFlow.value.problem.orEmpty()
                )
            }

            else -> {

            }
        }
    }

    fun onErrorDialogDismissed() {
        updateState {
            it.copy(errorText = "")
        }
    }

    fun sendStepPromptChatMessage(stepNumber: Int, stepContent: String) {
        // Sends the prompt first, then opens step chat, then records the click with the current
        // mode label.
        sendMessagesRepository.sendStepPromptChatMessage(solutionId, stepNumber, stepContent)
        navigate(StemSolutionScreenNavigation.ToStepChatSolutionScreen)
        analyticsHelper.trackSolutionStepChatClicked(
            currentViewState().planInfo,
            stepNumber,
            solutionId,
            selectedLens.backendTag,
            solutionModeTrackLabel
        )
    }

    override fun onDisconnectSocket() {
        // The exit notice is sent only for a positive solution id; disconnecting happens in every
        // case.
        if (solutionId > 0) {
            socketMessagesRepository.sendSolutionExited(solutionId)
        }
        socketMessagesRepository.disconnect(this)
    }

    /**
     * Needs exact equality, so a finished solution with 5 steps but visibleSteps 3 is not yet
     * displayed.
     */
    val isSolutionDisplayed: Boolean
        get() = _solutionUpdatesMutableStateFlow.value.isFinished && currentViewState().visibleSteps == _solutionUpdatesMutableStateFlow.value.solutionSteps.size

    fun hasErroredOut(): Boolean {
        return _solutionUpdatesMutableStateFlow.value.solutionError != null
    }

    /**
     * Shows the button only in step mode, while steps remain hidden, at least one step exists, no
     * context is needed and the last shown step is not still streaming.
     */
    fun shouldShowNextButton(): Boolean {
        val solutionMode = currentViewState().solutionMode
        val isSolutionDisplayed = isSolutionDisplayed
        val solution = _solutionUpdatesMutableStateFlow.value
        return solutionMode.isStepMode && !isSolutionDisplayed && solution.solutionSteps.isNotEmpty() && !solution.contextNeeded && !isStepInProgress(
            solution
        )
    }

    private fun isStepInProgress(solution: StemSolution) = solution.run {
        val nextVisibleStepIndex = currentViewState().visibleSteps
        // visibleSteps is a count, so index visibleSteps - 1 is the last shown step. With 3 steps,
        // visibleSteps 3 and an unfinished solution without error, that step is still in progress.
        solutionSteps.getOrNull(nextVisibleStepIndex - 1) == solutionSteps.lastOrNull() && !isFinished && solutionError == null
    }

    val solutionModeTrackLabel: String
        get() = if (currentViewState().solutionMode.isStepMode) SOLUTION_MODE_STEP_BY_STEP else SOLUTION_MODE_ROCKET

    val stepsSize: Int
        get() {
            val solutionMode = currentViewState().solutionMode
            return when (solutionMode) {
                // Clamped to the step count, so visibleSteps 5 with 3 steps gives 3.
                SolutionMode.STEP_MODE -> minOf(
                    currentViewState().visibleSteps, _solutionUpdatesMutableStateFlow.value.solutionSteps.size
                )

                SolutionMode.ROCKET_MODE -> _solutionUpdatesMutableStateFlow.value.solutionSteps.size
            }
        }

    fun switchSolutionMode(solutionMode: SolutionMode) {
        // The state must change before updateVisibleSteps, because it reads the mode from the
        // current state. After rocket mode with 4 steps, switching to step mode keeps all 4
        // visible, since the count is no longer 0.
        updateState {
            it.copy(solutionMode = solutionMode)
        }
        updateVisibleSteps()
        viewModelScope.launch {
            // Saving the mode runs asynchronously; the analytics call does not wait for it.
            updateSolutionModeUseCase.build(solutionMode)
        }
        analyticsHelper.trackSolutionScreenModeSelected(currentViewState().planInfo)
    }


    fun showSwitchModeBottomSheet() {
        updateState {
            it.copy(showModeBottomSheet = true)
        }
    }

    fun hideSwitchModeBottomSheet() {
        updateState {
            it.copy(showModeBottomSheet = false)
        }
    }

    fun trackSolutionScreenChatClicked() {
        analyticsHelper.trackSolutionScreenChatClicked(
            currentViewState().planInfo,
            solutionId,
            selectedLens.backendTag,
            solutionModeTrackLabel
        )
    }

    override fun onCleared() {
        super.onCleared()
        onDisconnectSocket()
    }

    fun isSolutionStepInProgress(stepIndex: Int): Boolean {
        val solution = solutionUpdatesStateFlow.value
        // stepIndex is zero-based. The non-null check makes an empty step list give false; without
        // it, both sides would be null and compare equal.
        return solution.solutionSteps.getOrNull(stepIndex) != null && solution.solutionSteps.getOrNull(
            stepIndex
        ) == solution.solutionSteps.lastOrNull() && !solution.isFinished && solution.solutionError == null
    }

    fun chatOpened() {
        // Does nothing without a positive solution id or once chat has been opened.
        if (solutionId <= 0 || currentViewState().hasOpenedChatAtLeastOnce) return
        if (hasRequestedFakeAiMessage) return
        hasRequestedFakeAiMessage = true
        viewModelScope.launch {
            // After one second, marks chat as opened and adds the fixed question through
            // addFakeAiMessage.
            delay(1000)
            updateState {
                it.copy(hasOpenedChatAtLeastOnce = true)
            }
            sendMessagesRepository.addFakeAiMessage(solutionId, "Where would you like to start?")
        }
    }

    // Three taps on the title within two seconds of each other reveal the hidden steps.
    fun onTitleTap() {
        // Taps count only while the bottom chat button is shown.
        if (!currentViewState().shouldShowBottomChatButton) return

        val now = Date()
        // A gap over 2000 ms restarts the count. Taps at 0 s, 1.5 s and 3 s reach 3, while taps at
        // 0 s and 2.5 s restart at the second tap. Each tap after the third reapplies the unhide.
        if (now.time - lastTitleTap.time > 2000) {
            lastTitleTap = Date()
            numTitleTaps = 0
        }
        numTitleTaps++
        lastTitleTap = Date()

        if (numTitleTaps >= 3) {
            updateState {
                it.copy(isStepsHidden = false)
            }
        }
    }

    companion object {
        private const val TAG = "SOLUTION_VIEW_MODEL_TAG"
        /**
         * These strings are the mode labels sent with analytics events through
         * solutionModeTrackLabel.
         */
        private const val SOLUTION_MODE_ROCKET = "rocket"
        private const val SOLUTION_MODE_STEP_BY_STEP = "stepbystep"
    }
}
