/*
 * Runs the tutoring chat screen for one solution, taking the solution id and lens from the
 * navigation route. Socket messages are fed into a ChatMessageBuilder, and its holder is published
 * through messagesStateFlow. Screen flags go through the base class's view state. User actions
 * send text, upload a photo with progress, or record and upload audio. The audioStreamUuid field
 * is shared by the audio upload and the socket collector: it is set before an upload, passed to
 * every processMessage call, and cleared on the next FileUploaded message, which also adds a
 * progress message.
 */
package ai.cynotro.app.feature.chat.ui.tutoringchat

import ai.cynotro.app.core.datastore.ChatPhotoPrefDataStore
import ai.cynotro.app.core.datastore.PersonalTutorPrefDataStore
import ai.cynotro.app.core.model.domain.PlanInfo
import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.utilities.base.ScreenBaseViewModel
import ai.cynotro.app.core.utilities.utils.BrandingUtil
import ai.cynotro.app.data.usecase.GetPlanInfoUseCase
import ai.cynotro.app.feature.chat.analytics.ChatAnalyticsHelper
import ai.cynotro.app.feature.chat.domain.ChatMessageBuilder
import ai.cynotro.app.feature.chat.domain.ChatMessageHolder
import ai.cynotro.app.feature.chat.domain.usecase.UploadChatAudioUseCase
import ai.cynotro.app.feature.chat.domain.usecase.UploadChatImageUseCase
import ai.cynotro.app.feature.chat.domain.usecase.checkAudioPermission
import ai.cynotro.app.feature.chat.navigation.ChatScreen
import ai.cynotro.app.feature.chat.ui.stepchat.AudioRecorder
import ai.cynotro.app.feature.chat.ui.view.message.ChatMessageUiModel
import ai.cynotro.app.socket.model.SocketMessage
import ai.cynotro.app.socket.repository.SendMessagesRepository
import ai.cynotro.app.socket.repository.SocketMessagesRepository

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import java.io.File
import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TutoringChatViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val socketMessagesRepository: SocketMessagesRepository,
    private val sendMessagesRepository: SendMessagesRepository,
    private val chatMessageBuilder: ChatMessageBuilder,
    private val getPlanInfoUseCase: GetPlanInfoUseCase,
    private val personalTutorPrefDataStore: PersonalTutorPrefDataStore,
    private val uploadChatImageUseCase: UploadChatImageUseCase,
    private val uploadChatAudioUseCase: UploadChatAudioUseCase,
    private val chatPhotoPrefDataStore: ChatPhotoPrefDataStore,
    private val analyticsHelper: ChatAnalyticsHelper,
) : ScreenBaseViewModel<TutoringChatViewState>() {

    /**
     * Read lazily from the route on first use. Every send, upload and analytics call uses this id.
     */
    private val solutionId by lazy { savedStateHandle.toRoute<ChatScreen.TutoringChatRoute>().solutionId }

    private val selectedLens: Lenses by lazy { savedStateHandle.toRoute<ChatScreen.TutoringChatRoute>().lens }

    private val audioRecorder = AudioRecorder()

    /**
     * Stays EMPTY until fetchPlanInfo's first emission arrives, so a message sent before that is
     * tracked with EMPTY.
     */
    private var planInfo: PlanInfo = PlanInfo.EMPTY

    private val _messagesStateFlow = MutableStateFlow(ChatMessageHolder())
    val messagesStateFlow = _messagesStateFlow.asStateFlow()

    // Set while an audio message upload is pending; cleared once the server confirms the file upload
    private var audioStreamUuid: String? = null

    init {
        // The lens goes into the view state before the collectors and fetches below are launched.
        updateState {
            copy(
                selectedLens = this@TutoringChatViewModel.selectedLens,
            )
        }

        // tryEmit on a MutableStateFlow does not suspend, so this runs inside init and starts the
        // flow from a fresh, empty holder.
        _messagesStateFlow.tryEmit(ChatMessageHolder())

        collectSocketMessages()
        fetchPlanInfo()
        fetchNotesTooltipInfo()
        fetchChatPhotoPref()
    }

    /**
     * Built from the current message list's hashCode, so equal lists give equal values.
     */
    val chatHashCode: Int
        get() = messagesStateFlow.value.messages.hashCode()

    override fun defaultViewState(): TutoringChatViewState = TutoringChatViewState()

    override fun onCleared() {
        super.onCleared()
        // A recording still running when the screen goes is stopped, and the microphone freed.
        audioRecorder.stopRecording()
    }

    private fun fetchPlanInfo() {
        viewModelScope.launch {
            // Only the first emission is taken, so later plan changes are not seen by this view
            // model.
            planInfo = getPlanInfoUseCase.build().first()
        }
    }

    private fun fetchChatPhotoPref() {
        viewModelScope.launch {
            val isChatPhotoDialogShown = chatPhotoPrefDataStore.isChatPhotoDialogShown()
            // The intro dialog shows only for the Cynotro AI branding and only if it was not marked
            // shown before.
            updateState { copy(showIntroducePhotoChatDialog = !isChatPhotoDialogShown && BrandingUtil.isCynotroAI()) }
        }
    }

    private fun collectSocketMessages() {
        viewModelScope.launch {
            socketMessagesRepository.fetchChatMessages().collect { socketMessage ->
                chatMessageBuilder.processMessage(socketMessage, solutionId, audioStreamUuid)
                // After each socket message, the published value is rebuilt from the builder's
                // holder, with the current flow value passed to withProgressFrom.
                _messagesStateFlow.update { chatMessageBuilder.holder.withProgressFrom(it) }

                // This runs only while an audio upload is pending, so a FileUploaded message that
                // arrives when the id is null adds no progress message.
                if (socketMessage is SocketMessage.FileUploaded && audioStreamUuid != null) {
                    audioStreamUuid = null
                    sendMessagesRepository.addProgressMessage(solutionId)
                }

                isStreamingAiAssistantInProgress()
            }
        }
    }

    private fun isStreamingAiAssistantInProgress() {
        // Streaming counts as in progress only while the holder is unfinished and has at least one
        // message. An empty holder always clears the flag.
        if (!chatMessageBuilder.holder.isFinished && chatMessageBuilder.holder.messages.isNotEmpty()) {
            updateState { copy(isStreamingAiResponseInProgress = true) }
            navigate(TutoringChatNavigation.HideKeyboard)
        } else {
            updateState { copy(isStreamingAiResponseInProgress = false) }
        }
    }

    private fun fetchNotesTooltipInfo() {
        viewModelScope.launch {
            val isShowPersonalTutorNotesTooltip = personalTutorPrefDataStore.isPersonalTutorNotesTooltipShown()
            updateState { copy(isNotesTooltipShown = isShowPersonalTutorNotesTooltip) }
        }
    }

    fun sendChatMessage(message: String) {
        viewModelScope.launch {
            // The flag is raised before the send so the UI shows streaming at once. The socket
            // collector later sets it from the holder.
            updateState { copy(isStreamingAiResponseInProgress = true) }
            navigate(TutoringChatNavigation.HideKeyboard)
            sendMessagesRepository.sendTutoringChatMessage(message, solutionId)

            analyticsHelper.trackChatUserMessageSent(
                planInfo = planInfo,
                solutionId = solutionId,
                lens = selectedLens.backendTag,
                source = if (selectedLens.isMathLike()) "solutionStep" else "solution",
                text = message
            )
        }
    }

    fun setPersonalTutorNotesTooltipShown() {
        viewModelScope.launch {
            // The state changes before the preference is written, so the tooltip hides without
            // waiting for the data store.
            updateState { copy(isNotesTooltipShown = true) }
            personalTutorPrefDataStore.setPersonalTutorNotesTooltipShown()
        }
    }

    fun requestEndSummaries() {
        sendMessagesRepository.requestTutoringEndSummary(solutionId)
    }

    fun sendUserMessage(context: Context, photoUri: String, content: String?) {
        viewModelScope.launch {
            // A null caption is sent as empty additional instructions.
            uploadChatImageUseCase.build(
                context = context,
                photoUri = photoUri,
                solutionId = solutionId,
                additionalInstructions = content ?: "",
                selectedLens = selectedLens,
                onProgress = { progress, uuid ->
                    _messagesStateFlow.update { oldMessagesState ->
                    // Progress of the matching local photo only ever moves forward
                    val newMessages = oldMessagesState.messages.map { oldMessage ->
                        if (oldMessage is ChatMessageUiModel.UserPhoto.Local && oldMessage.photoUrl == uuid) {
                            // For example, if progress 40 is already shown and a late update of 30
                            // arrives, the photo keeps 40.
                            oldMessage.copy(progress = if (progress > oldMessage.progress) progress else oldMessage.progress)
                        } else oldMessage
                    }
                    // The copy is built from the current value, so no concurrent change is lost.
                    oldMessagesState.copy(messages = newMessages)
                    }
                },
            )
        }
    }

    private fun onSendAudioMessage(file: File) {
        // The id is "audio_" plus the current time in milliseconds. It is set before the launch so
        // the socket collector can match it at once. A second recording overwrites any id that is
        // still pending.
        audioStreamUuid = "audio_${Calendar.getInstance().timeInMillis}"
        viewModelScope.launch {
            uploadChatAudioUseCase.build(
                file = file,
                selectedLens = selectedLens,
                solutionId = solutionId,
                audioStreamUuid = audioStreamUuid,
                onProgress = {},
            )
        }
    }

    fun onClickRecord(isRecording: Boolean, context: Context) {
        // isRecording is the requested new state. False stops the recorder and uploads its output
        // file. True starts recording only after the audio permission check passes.
        if (!isRecording) {
            audioRecorder.stopRecording()
            onSendAudioMessage(File(audioRecorder.outputFile))
        } else {
            context.checkAudioPermission { audioRecorder.startRecording(context) }
        }
    }

    fun onDismissIntroducePhotoDialog() {
        updateState { copy(showIntroducePhotoChatDialog = false) }
        // The dialog is hidden right away, and persisting the shown flag happens afterwards in a
        // coroutine.
        viewModelScope.launch { chatPhotoPrefDataStore.setChatPhotoDialogShown() }
    }

    companion object {
        const val TAG = "TUTORING_CHAT_VIEW_MODEL"
    }
}
