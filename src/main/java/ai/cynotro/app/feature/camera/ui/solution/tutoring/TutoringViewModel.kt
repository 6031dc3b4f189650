/*
 * Turns socket messages for one solution into state for the tutoring screen. The solution id, lens
 * and image URI come from the navigation route held in SavedStateHandle. Init copies the lens into
 * the view state and then starts two collectors in viewModelScope. Each solution message first
 * goes to handleReceivedMessage, which may update the view state or the quota. The builder then
 * processes the message with solutionId, and its current solution is emitted. Chat messages pass
 * through ChatMessageBuilder into chatStateFlow in the same way.
 */
package ai.cynotro.app.feature.camera.ui.solution.tutoring

import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.utilities.base.ScreenBaseViewModel
import ai.cynotro.app.data.remote.repository.UserQuotaRepository
import ai.cynotro.app.feature.camera.navigation.CameraScreenRoutes
import ai.cynotro.app.feature.chat.domain.ChatMessageBuilder
import ai.cynotro.app.feature.chat.domain.ChatMessageHolder
import ai.cynotro.app.socket.model.SocketMessage
import ai.cynotro.app.socket.repository.SocketMessagesRepository
import ai.cynotro.app.socket.tutoring.TutoringSolution
import ai.cynotro.app.socket.tutoring.TutoringSolutionBuilder

import android.util.Log

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class TutoringViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val socketMessagesRepository: SocketMessagesRepository,
    private val tutoringSolutionBuilder: TutoringSolutionBuilder,
    private val chatMessageBuilder: ChatMessageBuilder,
    private val userQuotaRepository: UserQuotaRepository,
) : ScreenBaseViewModel<TutoringViewState>() {

    private val _solutionUpdatesStateFlow = MutableStateFlow(TutoringSolution())
    val solutionUpdatesStateFlow = _solutionUpdatesStateFlow.asStateFlow()

    private val _chatStateFlow = MutableStateFlow(ChatMessageHolder())
    val chatStateFlow = _chatStateFlow.asStateFlow()

    /**
     * Decoded from the route on first access; both builders receive this id with every message.
     */
    val solutionId: Int by lazy {
        savedStateHandle.toRoute<CameraScreenRoutes.Tutoring>().solutionId
    }

    private val selectedLens: Lenses by lazy {
        savedStateHandle.toRoute<CameraScreenRoutes.Tutoring>().lens
    }

    val problemImageUri: String by lazy {
        savedStateHandle.toRoute<CameraScreenRoutes.Tutoring>().imageUri
    }

    /**
     * The MATH lens only holds until init replaces it with the lens from the route.
     */
    override fun defaultViewState(): TutoringViewState {
        return TutoringViewState(selectedLens = Lenses.MATH)
    }

    /**
     * Setting the lens before the collectors start means no message update can run against the
     * default lens.
     */
    init {
        updateState {
            it.copy(selectedLens = this@TutoringViewModel.selectedLens)
        }
        collectSocketMessages()
    }

    private fun collectSocketMessages() {
        viewModelScope.launch {
            socketMessagesRepository.fetchSolutionMessages().collect {
                handleReceivedMessage(it)
                // handleReceivedMessage only launches a coroutine and returns, so the builder may
                // process this message before that coroutine's state update or quota call has
                // finished.
                tutoringSolutionBuilder.processMessage(it, solutionId)
                _solutionUpdatesStateFlow.emit(tutoringSolutionBuilder.solution)
            }
        }
        viewModelScope.launch {
            socketMessagesRepository.fetchChatMessages().collect {
                chatMessageBuilder.processMessage(it, solutionId)
                // Publishes the builder's current holder after every chat message instead of a
                // value built from that one message.
                _chatStateFlow.emit(chatMessageBuilder.holder)
            }
        }
    }

    /**
     * Returns the launched Job, which the caller does not wait for.
     */
    private fun handleReceivedMessage(event: SocketMessage) = viewModelScope.launch {
        when (event) {
            is SocketMessage.FileUploaded -> {
                Log.d(TAG, "extractedText ${event.extractedText}")
            }

            is SocketMessage.SolutionCreated -> {
                _solutionUpdatesStateFlow.value.problem
                // Each SolutionCreated message lowers the stored snaps-left count by one.
                userQuotaRepository.decreaseSnapsLeftByOne()
            }

            is SocketMessage.SnapCreated -> {
                Log.d(TAG, "Snap created ${event.snapId}")
                updateState {
                    it.copy(snapId = event.snapId)
                }
            }

            is SocketMessage.ServerError -> {
                // The error type's enum name is stored as the error text in the view state.
                updateState { it.copy(error = event.errorType.name) }
            }

            is SocketMessage.ContextNeeded -> Unit
            is SocketMessage.ContextReceived -> Unit
            else -> Unit
        }
    }

    fun onErrorDialogDismissed() {
        updateState {
            // Puts error back to the same value the default view state starts with.
            it.copy(error = "")
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    companion object {
        private const val TAG = "TUTORING_VIEW_MODEL_TAG"
    }
}
