/*
 * Drives a reading-mode solution screen by turning socket messages into a stream of
 * NonStemSolution values and into view-state updates. Collection of solution messages starts
 * during construction. Each message first runs through a handler coroutine that resets the
 * solution, records the snap id, tracks the start and uses up quota, or shows a server error. Only
 * after that handler finishes does the builder fold the message into its running solution, which
 * is then emitted. Clearing the view model tells the server the solution was exited, if it has an
 * id, and then disconnects.
 */
package ai.cynotro.app.feature.camera.ui.solution.reading

import ai.cynotro.app.core.datastore.FeedbackPrefDataStore
import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.data.remote.repository.UserQuotaRepository
import ai.cynotro.app.data.usecase.GetPlanInfoUseCase
import ai.cynotro.app.feature.camera.domain.repository.InAppReviewRepository
import ai.cynotro.app.feature.camera.domain.usecase.CreateSolutionShareUseCase
import ai.cynotro.app.feature.camera.ui.home.analytics.FreeSolverBlockedFeatureAnalyticsHelper
import ai.cynotro.app.feature.camera.ui.home.analytics.FreeSolverBlockedPreviewFeatureType
import ai.cynotro.app.feature.camera.ui.solution.BaseSolutionViewModel
import ai.cynotro.app.feature.camera.ui.solution.SolutionViewState
import ai.cynotro.app.feature.camera.ui.solution.analytics.SolutionAnalyticsHelper
import ai.cynotro.app.feature.camera.ui.solution.nonstem.mapper.NonStemSolutionBuilder
import ai.cynotro.app.feature.camera.ui.solution.nonstem.model.NonStemSolution
import ai.cynotro.app.socket.model.SocketMessage
import ai.cynotro.app.socket.repository.SendMessagesRepository
import ai.cynotro.app.socket.repository.SocketMessagesRepository

import android.util.Log

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ReadingSolutionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    sendMessagesRepository: SendMessagesRepository,
    createSolutionShareUseCase: CreateSolutionShareUseCase,
    getPlanInfoUseCase: GetPlanInfoUseCase,
    inAppReviewRepository: InAppReviewRepository,
    feedbackPrefDataStore: FeedbackPrefDataStore,
    private val socketMessagesRepository: SocketMessagesRepository,
    private val nonStemSolutionBuilder: NonStemSolutionBuilder,
    private val analyticsHelper: SolutionAnalyticsHelper,
    private val userQuotaRepository: UserQuotaRepository,
    private val freeSolverBlockedFeatureAnalyticsHelper: FreeSolverBlockedFeatureAnalyticsHelper,
) : BaseSolutionViewModel
    (
    savedStateHandle = savedStateHandle,
    sendMessagesRepository = sendMessagesRepository,
    createSolutionShareUseCase = createSolutionShareUseCase,
    getPlanInfoUseCase = getPlanInfoUseCase,
    inAppReviewRepository = inAppReviewRepository,
    analyticsHelper = analyticsHelper,
    feedbackPrefDataStore = feedbackPrefDataStore
) {
    // MATH is only the starting lens: the init block below replaces it with the inherited
    // selectedLens.
    override fun defaultViewState(): SolutionViewState = SolutionViewState(
        selectedLens = Lenses.MATH
    )

    // Written from two places, the handler's reset and the collector's builder output, and both
    // run on viewModelScope.
    private val _solutionMutableStateFlow = MutableStateFlow(NonStemSolution())
    val solutionUpdatesStateFlow: StateFlow<NonStemSolution> = _solutionMutableStateFlow.asStateFlow()

    // This block comes after the flow fields, so they are already set up when collection starts
    // here.
    init {
        updateState {
            it.copy(
                selectedLens = selectedLens,
            )
        }
        collectSocketMessages()
    }

    private fun collectSocketMessages() {
        viewModelScope.launch {
            socketMessagesRepository.fetchSolutionMessages().collect { message ->
                handleReceivedMessage(message).join()
                // The handler finishes first, so a FileUploaded reset can't land after replayed
                // chunks and wipe the solution. The builder accumulates state across messages. Its
                // current solution is emitted after every message, including ignored ones.
                nonStemSolutionBuilder.processMessage(message, solutionId)
                // Emitted once per message, after processMessage, so observers see the builder's
                // state including this message.
                _solutionMutableStateFlow.emit(nonStemSolutionBuilder.solution)
            }
        }
    }

    // Launches its own coroutine; the collector waits for it before the builder takes the message.
    private fun handleReceivedMessage(event: SocketMessage) = viewModelScope.launch {
        // Logs the builder's solution as it was before this message is processed.
        Log.d(TAG, "solution ${nonStemSolutionBuilder.solution}")
        when (event) {
            is SocketMessage.FileUploaded -> {
                // The collector emits the builder's solution right after this handler finishes, so
                // observers see this empty value only until then.
                _solutionMutableStateFlow.emit(NonStemSolution())
            }

            is SocketMessage.SnapCreated -> {
                Log.d(TAG, "Snap created ${event.snapId}")
                updateState {
                    it.copy(snapId = event.snapId)
                }
            }

            is SocketMessage.SolutionCreated -> {
                // A solution with no problem text yet is tracked with an empty string.
                trackSolutionStarted(
                    _solutionMutableStateFlow.value.problem ?: "",
                    "reading"
                )
                // Runs once per SolutionCreated message, so a repeated message lowers the quota
                // again.
                userQuotaRepository.decreaseSnapsLeftByOne()
            }

            is SocketMessage.ServerError -> {
                // The error is kept as the enum constant's name; onErrorDialogDismissed sets it
                // back to an empty string.
                updateState { it.copy(error = event.errorType.name) }
            }

            else -> {}
        }
    }

    fun onErrorDialogDismissed() {
        updateState { it.copy(error = "") }
    }

    override fun onDisconnectSocket() {
        // The exit message is sent only when solutionId is above zero; the disconnect below runs
        // in every case.
        if (solutionId > 0) {
            socketMessagesRepository.sendSolutionExited(solutionId)
        }
        socketMessagesRepository.disconnect(this)
    }

    // Uses the plan info from the current view state at the moment of the click.
    fun trackSolutionScreenChatClicked() {
        analyticsHelper.trackSolutionScreenChatClicked(
            currentViewState().planInfo,
            solutionId,
            selectedLens.backendTag,
            "reading"
        )
    }

    // Disconnecting here means the socket is released even if the screen never calls
    // onDisconnectSocket itself.
    override fun onCleared() {
        super.onCleared()
        onDisconnectSocket()
    }

    fun trackFreeSolverBlockFeature() {
        freeSolverBlockedFeatureAnalyticsHelper.trackFreeSolverFeatureBlockedDrawer(
            FreeSolverBlockedPreviewFeatureType.SolutionChat,
            currentViewState().planInfo,
        )
    }

    companion object {
        /**
         * Every Log.d call in this class uses this tag.
         */
        const val TAG = "NON_SOLUTION_VIEW_MODEL_TAG"
    }
}
