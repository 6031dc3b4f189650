/*
 * Runs the home chat screen: it connects a socket, passes every incoming socket message through
 * ChatMessageBuilder and republishes the builder's holder on stepChatStateFlow, while paged chat
 * history and plan info load in their own coroutines. Sending text first checks the message limit,
 * connects if no connect has succeeded yet, marks a response as streaming, sends, then tracks
 * analytics and increments the message count. Recorded audio is uploaded under a time-based
 * audioStreamUuid. That id goes to the builder with each socket message until a FileUploaded
 * message clears it and adds a progress message.
 */
package ai.cynotro.app.feature.chat.ui.homechat

import ai.cynotro.app.core.model.domain.PlanInfo
import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.utilities.base.ScreenBaseViewModel
import ai.cynotro.app.core.utilities.utils.BrandingUtil
import ai.cynotro.app.data.usecase.GetPlanInfoUseCase
import ai.cynotro.app.feature.chat.analytics.ChatAnalyticsHelper
import ai.cynotro.app.feature.chat.domain.ChatMessageBuilder
import ai.cynotro.app.feature.chat.domain.ChatMessageHolder
import ai.cynotro.app.feature.chat.domain.usecase.UploadChatAudioUseCase
import ai.cynotro.app.feature.chat.domain.usecase.checkAudioPermission
import ai.cynotro.app.feature.chat.navigation.ChatScreen
import ai.cynotro.app.feature.chat.ui.homechat.usecase.FetchHomeChatMessagesUseCase
import ai.cynotro.app.feature.chat.ui.homechat.usecase.HasMessageLimitReachedUseCase
import ai.cynotro.app.feature.chat.ui.homechat.usecase.IncreaseChatMessageCountUseCase
import ai.cynotro.app.feature.chat.ui.stepchat.AudioRecorder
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
import kotlinx.coroutines.launch

class HomeChatViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val socketMessagesRepository: SocketMessagesRepository,
    private val sendMessagesRepository: SendMessagesRepository,
    private val chatMessageBuilder: ChatMessageBuilder,
    private val fetchHomeChatMessagesUseCase: FetchHomeChatMessagesUseCase,
    private val getPlanInfoUseCase: GetPlanInfoUseCase,
    private val hasMessageLimitReachedUseCase: HasMessageLimitReachedUseCase,
    private val increaseMessageCountUseCase: IncreaseChatMessageCountUseCase,
    private val uploadChatAudioUseCase: UploadChatAudioUseCase,
    private val analyticsHelper: ChatAnalyticsHelper
) : ScreenBaseViewModel<HomeChatViewState>() {

    companion object {
        const val TAG = "HOME_CHAT_VIEW_MODEL_TAG"
    }

    /**
     * Stays PlanInfo.EMPTY until the plan info flow's first value arrives, so a message sent
     * before then is tracked with EMPTY.
     */
    private var planInfo: PlanInfo = PlanInfo.EMPTY

    /**
     * Set when an audio upload starts and cleared by the next FileUploaded socket message; while
     * set, each processed socket message carries it.
     */
    private var audioStreamUuid: String? = null

    /**
     * Becomes true only after a connect call returns without throwing; the shown code never sets
     * it back to false.
     */
    private var isSocketConnected = false

    private val audioRecorder = AudioRecorder()

    /**
     * Read from the navigation route on first access, which happens in init.
     */
    private val selectedLens: Lenses by lazy {
        savedStateHandle.toRoute<ChatScreen.HomeChatRoute>().lens
    }

    private val _stepChatMutableStateFlow = MutableStateFlow(ChatMessageHolder())

    val stepChatStateFlow: StateFlow<ChatMessageHolder> = _stepChatMutableStateFlow.asStateFlow()

    init {
        updateState { it.copy(selectedLens = this@HomeChatViewModel.selectedLens) }
        // tryEmit on a MutableStateFlow never suspends, so this synchronously resets the holder
        // before collection starts.
        _stepChatMutableStateFlow.tryEmit(ChatMessageHolder())
        // Each of these launches its own coroutine, so socket collection, history paging and plan
        // loading run concurrently.
        collectSocketMessages()
        fetchHomeChatMessage()
        fetchPlanInfo()
    }

    override fun defaultViewState(): HomeChatViewState {
        return HomeChatViewState()
    }

    private fun fetchPlanInfo() {
        viewModelScope.launch {
            // first() takes a single value, so later plan changes are not picked up.
            planInfo = getPlanInfoUseCase.build().first()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Passes the same instance that connect received, so the repository can match the
        // disconnect to it.
        socketMessagesRepository.disconnect(this)
        socketMessagesRepository.clearCache()
        // A recording still running when the screen goes is stopped, and the microphone freed.
        audioRecorder.stopRecording()
    }

    private fun fetchHomeChatMessage() {
        viewModelScope.launch {
            // Only building and caching the flow are guarded here; errors while pages load are
            // not, and on failure the state keeps its default paging data.
            runCatching {
                fetchHomeChatMessagesUseCase
                    .build()
                    .cachedIn(viewModelScope)
            }.onSuccess { flow ->
                updateState {
                    // cachedIn keeps loaded pages in viewModelScope, so the UI can re-collect
                    // without reloading.
                    it.copy(homeChatMessagesPagingData = flow)
                }
            }
        }
    }

    private fun collectSocketMessages() {
        viewModelScope.launch {
            try {
                socketMessagesRepository.connect(this@HomeChatViewModel)
                isSocketConnected = true
            } catch (e: Exception) {
                // A failed connect is logged and retried before the next send; incoming messages
                // are still collected.
                Log.e(TAG, "Socket connect failed", e)
            }
            // This collection lasts as long as viewModelScope, even when the connect above failed.
            socketMessagesRepository.fetchChatMessages().collect { socketMessage ->
                chatMessageBuilder.processMessage(
                    message = socketMessage,
                    audioStreamUuid = audioStreamUuid
                )
                _stepChatMutableStateFlow.emit(chatMessageBuilder.holder)

                // The builder has already seen this message with the id still set; clearing it
                // afterwards means later messages are processed without an audio id.
                if (socketMessage is SocketMessage.FileUploaded && audioStreamUuid != null) {
                    audioStreamUuid = null
                    sendMessagesRepository.addProgressMessage()
                }

                isStreamingAiAssistantInProgress()
            }
        }
    }

    private fun isStreamingAiAssistantInProgress() {
        // For example, a holder with three messages and isFinished false yields true and hides the
        // keyboard; an empty holder yields false even if unfinished.
        if (!chatMessageBuilder.holder.isFinished &&
            chatMessageBuilder.holder.messages.isNotEmpty()
        ) {
            updateState { it.copy(isStreamingAiResponseInProgress = true) }
            navigate(HomeChatScreenNavigation.HideKeyboard)
            return
        }

        updateState { it.copy(isStreamingAiResponseInProgress = false) }
    }

    fun sendChatMessage(message: String) {
        viewModelScope.launch {
            val hasReachedLimit = hasMessageLimitReachedUseCase.build()

            // The branding check lets some builds skip the limit and send anyway.
            if (hasReachedLimit && !BrandingUtil.isManabie()) {
                Log.d(TAG, "has limit reached $hasMessageLimitReachedUseCase")
                navigate(HomeChatScreenNavigation.PowerCynotro)
            } else {
                // Covers a failed or not yet finished connect from init; on failure the message is
                // dropped and streaming is reset.
                if (!isSocketConnected) {
                    try {
                        socketMessagesRepository.connect(this@HomeChatViewModel)
                        isSocketConnected = true
                    } catch (e: Exception) {
                        Log.e(TAG, "Socket connect failed", e)
                        updateState { it.copy(isStreamingAiResponseInProgress = false) }
                        return@launch
                    }
                }
                // Set before sending so the UI shows streaming immediately; incoming socket
                // messages recompute it.
                updateState { it.copy(isStreamingAiResponseInProgress = true) }
                sendMessagesRepository.sendChatMessage(message)
                analyticsHelper.trackChatUserMessageSent(
                    planInfo,
                    lens = selectedLens.backendTag,
                    source = "home",
                    text = message
                )
                // The count rises only after a send that passed the limit check.
                increaseMessageCountUseCase.build()
            }
        }
    }

    /**
     * isRecording is the state the UI now wants: false stops and uploads outputFile, true starts
     * recording only if the permission callback runs.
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

    private fun onSendAudioMessage(file: File) {
        // The id is set before the upload launches, so socket messages arriving during the upload
        // already carry it; two recordings in the same millisecond would share one id.
        audioStreamUuid = "audio_${Calendar.getInstance().timeInMillis}"
        viewModelScope.launch {
            uploadChatAudioUseCase.build(
                file = file,
                selectedLens = selectedLens,
                audioStreamUuid = audioStreamUuid,
                onProgress = {
                }
            )
        }
    }
}
