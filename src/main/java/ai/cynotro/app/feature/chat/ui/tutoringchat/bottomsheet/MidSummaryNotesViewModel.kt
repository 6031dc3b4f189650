/*
 * Exposes the mid-session summary notes of a tutoring chat as a StateFlow of TutoringSolution. On
 * creation, it starts collecting solution messages from the socket repository. Each message goes
 * to the TutoringSolutionBuilder, along with the solution id from the navigation route, and the
 * builder's current solution is then emitted. A summary request only sends a message; any result
 * arrives through that same collection. A reset replaces only the emitted value and leaves the
 * builder untouched.
 */
package ai.cynotro.app.feature.chat.ui.tutoringchat.bottomsheet

import ai.cynotro.app.feature.chat.navigation.ChatScreen
import ai.cynotro.app.socket.repository.SendMessagesRepository
import ai.cynotro.app.socket.repository.SocketMessagesRepository
import ai.cynotro.app.socket.tutoring.TutoringSolution
import ai.cynotro.app.socket.tutoring.TutoringSolutionBuilder
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MidSummaryNotesViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val socketMessagesRepository: SocketMessagesRepository,
    private val sendMessagesRepository: SendMessagesRepository,
    private val tutoringSolutionBuilder: TutoringSolutionBuilder,
) : ViewModel() {

    private val _midSummaryNotesMutableStateFlow = MutableStateFlow(TutoringSolution())
    val midSummaryNotesStateFlow: StateFlow<TutoringSolution> = _midSummaryNotesMutableStateFlow.asStateFlow()

    /**
     * Read once, on first use, from the ChatHistoryRoute arguments. First use is the first socket
     * message or the first summary request.
     */
    private val solutionId: Int by lazy {
        savedStateHandle.toRoute<ChatScreen.ChatHistoryRoute>().solutionId
    }

    init {
        collectSocketMessages()
    }

    private fun collectSocketMessages() {
        viewModelScope.launch {
            // This collection lasts until viewModelScope is cancelled, which happens when the
            // ViewModel is cleared.
            socketMessagesRepository.fetchSolutionMessages().collect { socketMessage ->
                tutoringSolutionBuilder.processMessage(socketMessage, solutionId)
                _midSummaryNotesMutableStateFlow.emit(tutoringSolutionBuilder.solution)
            }
        }
    }

    fun reinitMidSummaryNotes() {
        viewModelScope.launch {
            // Collectors see an empty solution until the next socket message makes the builder's
            // solution current again.
            _midSummaryNotesMutableStateFlow.emit(TutoringSolution())
        }
    }

    fun requestTutoringMidSummary() {
        Log.d(TAG, "request tutoring mid summary")
        sendMessagesRepository.requestTutoringMidSummary(solutionId)
    }

    var hash = -1

    companion object {
        private const val TAG = "MID_SUMMARY_NOTES_VIEW_MODEL"
    }


}
