/*
 * Runs a chat screen for one solution. It shows paged history, streams new messages from a socket,
 * and sends text, photo and audio messages. On creation it clears the socket cache and seeds the
 * view state with the route's lens. It then starts socket collection, history paging and the plan
 * lookup, each in its own coroutine. Each socket message goes through the message builder, and the
 * builder's holder is merged into the exposed message flow. The holder's finished flag and message
 * count decide whether a reply is shown as streaming. Audio is recorded to a file and uploaded
 * under a time-based id, which is cleared once a FileUploaded message arrives.
 */
package ai.cynotro.app.feature.chat.ui.historychat

import ai.cynotro.app.core.model.domain.PlanInfo
import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.utilities.base.ScreenBaseViewModel
import ai.cynotro.app.data.usecase.GetPlanInfoUseCase
import ai.cynotro.app.feature.chat.domain.ChatMessageBuilder
import ai.cynotro.app.feature.chat.domain.ChatMessageHolder
import ai.cynotro.app.feature.chat.domain.usecase.UploadChatAudioUseCase
import ai.cynotro.app.feature.chat.domain.usecase.UploadChatImageUseCase
import ai.cynotro.app.feature.chat.domain.usecase.checkAudioPermission
import ai.cynotro.app.feature.chat.navigation.ChatScreen
import ai.cynotro.app.feature.chat.ui.historychat.usecase.FetchHistoryChatMessagesUseCase
import ai.cynotro.app.feature.chat.ui.stepchat.AudioRecorder
import ai.cynotro.app.feature.chat.ui.view.message.ChatMessageUiModel
import ai.cynotro.app.socket.model.SocketMessage
import ai.cynotro.app.socket.repository.SendMessagesRepository
import ai.cynotro.app.socket.repository.SocketMessagesRepository
import android.content.Context
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import androidx.paging.cachedIn
import java.io.File
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChatHistoryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val socketMessagesRepository: SocketMessagesRepository,
    private val sendMessagesRepository: SendMessagesRepository,
    private val chatMessageBuilder: ChatMessageBuilder,
    private val fetchHistoryChatMessagesUseCase: FetchHistoryChatMessagesUseCase,
    private val getPlanInfoUseCase: GetPlanInfoUseCase,
    private val uploadChatImageUseCase: UploadChatImageUseCase,
    private val uploadChatAudioUseCase: UploadChatAudioUseCase,
) : ScreenBaseViewModel<ChatHistoryViewState>() {
    /**
     * Set when an audio upload starts and passed to the builder with every socket message. The
     * first FileUploaded message clears it and adds one progress message, so that happens once per
     * upload.
     */
    private var audioStreamUuid: String? = null

    /**
     * Becomes true only after a connect call returns without throwing. sendChatMessage reads it to
     * decide whether to connect before sending.
     */
    private var isSocketConnected = false

    /**
     * Both route values are read lazily from the same ChatHistoryRoute arguments in the saved
     * state.
     */
    private val solutionId: Int by lazy {
        savedStateHandle.toRoute<ChatScreen.ChatHistoryRoute>().solutionId
    }
    private val selectedLens: Lenses by lazy {
        savedStateHandle.toRoute<ChatScreen.ChatHistoryRoute>().lens
    }

    /**
     * Holds EMPTY until fetchPlanInfo stores the first value from the use case.
     */
    private var planInfo = PlanInfo.EMPTY

    private val audioRecorder: AudioRecorder = AudioRecorder()
    /**
     * Replaced through update whenever a socket message arrives or a photo upload reports
     * progress, and exposed read-only below.
     */
    private val _messagesMutableStateFlow = MutableStateFlow(ChatMessageHolder())

    val stepChatStateFlow: StateFlow<ChatMessageHolder> = _messagesMutableStateFlow.asStateFlow()

    init {
        socketMessagesRepository.clearCache()
        updateState { it.copy(selectedLens = this@ChatHistoryViewModel.selectedLens) }
        _messagesMutableStateFlow.tryEmit(ChatMessageHolder())
        collectSocketMessages()
        fetchHistoryChatMessage()
        fetchPlanInfo()
    }

    override fun defaultViewState(): ChatHistoryViewState {
        return ChatHistoryViewState()
    }

    private fun fetchPlanInfo() {
        viewModelScope.launch {
            // first() takes only the first emission, so later plan changes are not picked up.
            planInfo = getPlanInfoUseCase.build().first()
        }
    }

    override fun onCleared() {
        super.onCleared()
        socketMessagesRepository.disconnect(this)
        socketMessagesRepository.clearCache()
        // A recording still running when the screen goes is stopped, and the microphone freed.
        audioRecorder.stopRecording()
    }

    private fun fetchHistoryChatMessage() {
        viewModelScope.launch {
            runCatching {
                // cachedIn keeps the paging data alive for the lifetime of viewModelScope. An
                // exception while building it is swallowed by runCatching, and the state keeps its
                // previous paging data.
                fetchHistoryChatMessagesUseCase.build(solutionId).cachedIn(viewModelScope)
            }.onSuccess { state ->
                updateState { it.copy(chatMessagesPagingData = state) }
            }
        }
    }

    private fun collectSocketMessages() {
        viewModelScope.launch {
            try {
                // A failed connect is logged and retried before the next send, and collection of
                // the message flow still starts.
                socketMessagesRepository.connect(this@ChatHistoryViewModel)
                isSocketConnected = true
            } catch (e: Exception) {
                Log.e(TAG, "Socket connect failed", e)
            }
            socketMessagesRepository.fetchChatMessages().collect { socketMessage ->
                chatMessageBuilder.processMessage(socketMessage, solutionId, audioStreamUuid)
                // The builder's holder is combined with the current flow value through
                // withProgressFrom. This lets values written only on the flow side, such as photo
                // progress, be taken into the merge.
                _messagesMutableStateFlow.update { chatMessageBuilder.holder.withProgressFrom(it) }
                if (socketMessage is SocketMessage.FileUploaded) {
                    if (audioStreamUuid != null) {
                        audioStreamUuid = null
                        sendMessagesRepository.addProgressMessage(solutionId)
                    }
                }
                // Runs after every socket message, so the streaming flag follows the builder's
                // latest holder.
                isStreamingAiAssistantInProgress()
            }
        }
    }

    private fun isStreamingAiAssistantInProgress() {
        // For example, an unfinished holder with three messages sets the flag to true and hides
        // the keyboard. A finished holder, or one with no messages, sets it to false.
        if (!chatMessageBuilder.holder.isFinished && chatMessageBuilder.holder.messages.isNotEmpty()) {
            updateState { it.copy(isStreamingAiResponseInProgress = true) }
            navigate(ChatHistoryScreenNavigation.HideKeyboard)
        } else {
            updateState { it.copy(isStreamingAiResponseInProgress = false) }
        }
    }

    fun sendChatMessage(message: String) {
        viewModelScope.launch {
            if (!isSocketConnected) {
                try {
                    socketMessagesRepository.connect(this@ChatHistoryViewModel)
                    isSocketConnected = true
                } catch (e: Exception) {
                    Log.e(TAG, "Socket connect failed", e)
                    return@launch
                }
            }
            // Set before sending so the screen shows streaming at once. A later socket message
            // clears it when the holder is finished or empty.
            updateState { it.copy(isStreamingAiResponseInProgress = true) }
            sendMessagesRepository.sendTutoringChatMessage(message, solutionId)
        }
    }

    fun sendUserMessage(context: Context, photoUri: String, additionalInstructions: String) {
        viewModelScope.launch {
            val solutionId = solutionId
            val lens = selectedLens
            uploadChatImageUseCase.build(
                context = context,
                photoUri = photoUri,
                solutionId = solutionId,
                additionalInstructions = additionalInstructions,
                selectedLens = lens,
                onProgress = { progress, uri ->
                    _messagesMutableStateFlow.update { currentHolder ->
                    val updatedMessages = currentHolder.messages.map { message ->
                        if (message is ChatMessageUiModel.UserPhoto.Local && message.photoUrl == uri.toString()) {
                            // A local photo is matched by its URL string against the callback's
                            // uri, and its progress only rises. A callback reporting 40 after 60
                            // leaves 60.
                            message.copy(progress = if (progress > message.progress) progress else message.progress)
                        } else {
                            message
                        }
                    }
                    // The progress callback is not suspending, so the state is updated in place.
                        currentHolder.copy(messages = updatedMessages)
                    }
                })
        }
    }

    /* Audio */
    private fun onSendAudioMessage(file: File) {
        // The id is "audio_" followed by the current time in milliseconds. Two recordings started
        // in the same millisecond would get the same id.
        audioStreamUuid = "audio_${Calendar.getInstance().timeInMillis}"

        viewModelScope.launch {
            // The progress callback is empty, so audio upload progress is not shown.
            uploadChatAudioUseCase.build(file, selectedLens, solutionId, audioStreamUuid) { }
        }
    }

    /**
     * isRecording is the requested new state. When false, recording stops and the recorder's
     * output file is uploaded. When true, recording starts only inside the block run by the
     * permission check.
     */
    fun onClickRecord(isRecording: Boolean, context: Context) {
        if (!isRecording) {
            audioRecorder.stopRecording()
            onSendAudioMessage(File(audioRecorder.outputFile))
        } else {
            context.checkAudioPermission {
                audioRecorder.startRecording(context)
            }
        }
    }

    companion object {
        /**
         * Tag for the socket connect error logs above.
         */
        const val TAG = "HOME_CHAT_VIEW_MODEL_TAG"
    }
}
