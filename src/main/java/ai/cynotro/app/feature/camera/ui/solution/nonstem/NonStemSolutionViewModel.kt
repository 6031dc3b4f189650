/*
 * Turns socket messages into a live non-STEM solution stream and view-state updates for the
 * solution screen. On construction it puts the lens and the decoded additional instructions into
 * the view state, then starts a single collector on the solution message flow. Each message first
 * goes through a side-effect handler, which is joined, before the builder folds the message in and
 * its current solution is emitted. When the view model is cleared, it reports the exit for a known
 * solution id and disconnects from the socket.
 */
package ai.cynotro.app.feature.camera.ui.solution.nonstem

import ai.cynotro.app.core.datastore.FeedbackPrefDataStore
import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.utilities.utils.decodeBase64
import ai.cynotro.app.data.remote.repository.UserQuotaRepository
import ai.cynotro.app.data.usecase.GetPlanInfoUseCase
import ai.cynotro.app.feature.camera.domain.repository.InAppReviewRepository
import ai.cynotro.app.feature.camera.domain.usecase.CreateSolutionShareUseCase
import ai.cynotro.app.feature.camera.navigation.CameraScreenRoutes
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
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class NonStemSolutionViewModel @Inject constructor(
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
) : BaseSolutionViewModel(
    savedStateHandle,
    sendMessagesRepository,
    createSolutionShareUseCase,
    getPlanInfoUseCase,
    inAppReviewRepository,
    analyticsHelper,
    feedbackPrefDataStore
) {

    /**
     * Starts as an empty solution. Both the upload reset in the handler and the collector's
     * builder emissions write to it.
     */
    private val _solutionUpdatesStateFlow: MutableStateFlow<NonStemSolution> = MutableStateFlow(NonStemSolution())

    val solutionUpdatesStateFlow: StateFlow<NonStemSolution> = _solutionUpdatesStateFlow.asStateFlow()

    // The route carries the additional instructions base64-encoded
    private val additionalInstructions by lazy {
        savedStateHandle.toRoute<CameraScreenRoutes.NonStemSolution>().additionalInstructions.decodeBase64()
    }

    override fun defaultViewState(): SolutionViewState {
        // MATH is only the starting value, because init replaces the lens with selectedLens
        // straight away.
        return SolutionViewState(selectedLens = Lenses.MATH)
    }

    init {
        // Runs before collection starts, so the state holds the lens and instructions before any
        // message can change it.
        updateState { it.copy(selectedLens = selectedLens, additionalInstructions = additionalInstructions) }

        collectSocketMessages()
    }

    private fun collectSocketMessages() {
        viewModelScope.launch {
            socketMessagesRepository.fetchSolutionMessages().collect { message ->
                // The handler finishes before the builder takes the message, so a FileUploaded
                // reset can't land after replayed chunks and wipe the solution.
                handleReceivedMessage(message).join()
                nonStemSolutionBuilder.processMessage(message, solutionId)
                // Emits after every message, even one the handler alone acts on, so the flow
                // always mirrors the builder's latest solution.
                _solutionUpdatesStateFlow.emit(nonStemSolutionBuilder.solution)
            }
        }
    }

    /**
     * Each message gets its own coroutine in viewModelScope. The Job is returned so the collector
     * can wait for it to finish.
     */
    private fun handleReceivedMessage(event: SocketMessage): Job {
        return viewModelScope.launch {
            when (event) {
                is SocketMessage.FileUploaded -> {
                    // Clears the screen for a new upload. The builder's next emission then
                    // replaces this empty value.
                    _solutionUpdatesStateFlow.emit(NonStemSolution())
                }

                is SocketMessage.SolutionCreated -> {
                    // This runs before the builder sees the SolutionCreated message, so the
                    // problem reflects only earlier messages. Before the problem is known it is
                    // null, and an empty string is tracked instead.
                    trackSolutionStarted(_solutionUpdatesStateFlow.value.problem ?: "")
                    // Lowers the quota once for every SolutionCreated message received, so
                    // duplicate messages lower it more than once.
                    userQuotaRepository.decreaseSnapsLeftByOne()
                }

                is SocketMessage.SnapCreated -> {
                    updateState { it.copy(snapId = event.snapId) }
                }

                is SocketMessage.ServerError -> {
                    // The error is stored as the enum's name. An empty string means no error,
                    // which is the value the dismiss handler restores.
                    updateState { it.copy(error = event.errorType.name) }
                }

                is SocketMessage.ContextReceived -> {}

                else -> {}
            }
        }
    }

    fun onErrorDialogDismissed() {
        updateState { it.copy(error = "") }
    }

    override fun onDisconnectSocket() {
        // A solution id of zero or less means no solution is known, so nothing is reported as
        // exited. The disconnect below runs in every case.
        if (solutionId > 0) socketMessagesRepository.sendSolutionExited(solutionId)
        socketMessagesRepository.disconnect(this)
    }

    fun trackSolutionScreenChatClicked() {
        analyticsHelper.trackSolutionScreenChatClicked(
            planInfo = currentViewState().planInfo,
            solutionId = solutionId,
            lens = selectedLens.backendTag
        )
    }

    fun trackFreeSolverBlockFeature(){
        freeSolverBlockedFeatureAnalyticsHelper.trackFreeSolverFeatureBlockedDrawer(
            blockedFeatureType = FreeSolverBlockedPreviewFeatureType.SolutionChat,
            planInfo = currentViewState().planInfo
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Ties the socket's lifetime to the view model, so leaving the screen also closes the
        // connection.
        onDisconnectSocket()
    }

    companion object {
        const val TAG = "NON_SOLUTION_VIEW_MODEL_TAG"
    }
}
