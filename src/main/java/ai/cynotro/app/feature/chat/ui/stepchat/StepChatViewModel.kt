/*
 * Drives a chat screen tied to one solution step. It reads the route arguments from the saved
 * state, feeds every socket message into a ChatMessageBuilder and republishes the builder's holder
 * through messagesStateFlow. The screen state separately tracks streaming, the selected lens and
 * the photo intro dialog. Text goes out through SendMessagesRepository, and photos and recorded
 * audio through upload use cases. Sending audio sets audioStreamUuid, which the socket loop passes
 * to the builder until a FileUploaded message clears it and adds a progress message.
 */
package ai.cynotro.app.feature.chat.ui.stepchat

import ai.cynotro.app.core.datastore.ChatPhotoPrefDataStore
import ai.cynotro.app.core.model.domain.PlanInfo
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
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StepChatViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val socketMessagesRepository: SocketMessagesRepository,
    private val sendMessagesRepository: SendMessagesRepository,
    private val chatMessageBuilder: ChatMessageBuilder,
    private val getPlanInfoUseCase: GetPlanInfoUseCase,
    private val uploadChatImageUseCase: UploadChatImageUseCase,
    private val uploadChatAudioUseCase: UploadChatAudioUseCase,
    private val chatPhotoPrefDataStore: ChatPhotoPrefDataStore,
    private val analyticsHelper: ChatAnalyticsHelper,
) : ScreenBaseViewModel<StepChatViewState>() {

    companion object {
        const val TAG = "STEP_CHAT_VIEW_MODEL_TAG"
    }

    /**
     * The route is decoded from the saved state on first use, and each of these three lazy values
     * decodes it on its own.
     */
    private val solutionId by lazy {
        savedStateHandle.toRoute<ChatScreen.StepChatRoute>().solutionId
    }
    private val solverTaskId by lazy {
        savedStateHandle.toRoute<ChatScreen.StepChatRoute>().solverTaskId
    }
    private val selectedLens by lazy {
        savedStateHandle.toRoute<ChatScreen.StepChatRoute>().lens
    }
    /**
     * Non-null only between an audio send and the next FileUploaded message, and passed to the
     * builder with every socket message in that window.
     */
    private var audioStreamUuid: String? = null

    /**
     * Stays EMPTY until the first emission of the plan info flow arrives, so a message sent before
     * that is tracked with EMPTY.
     */
    private var planInfo: PlanInfo = PlanInfo.EMPTY
    private val audioRecorder = AudioRecorder()

    private val _messagesStateFlow: MutableStateFlow<ChatMessageHolder> =
        MutableStateFlow(ChatMessageHolder())
    val messagesStateFlow: StateFlow<ChatMessageHolder> = _messagesStateFlow.asStateFlow()


    /**
     * The socket collection, plan info load and photo preference load each run in their own
     * coroutine, so no order between them is guaranteed.
     */
    init {
        updateState {
            it.copy(selectedLens = this@StepChatViewModel.selectedLens)
        }

        _messagesStateFlow.tryEmit(ChatMessageHolder())
        collectSocketMessages()
        fetchPlanInfo()
        fetchChatPhotoPref()
    }

    override fun defaultViewState(): StepChatViewState = StepChatViewState()

    override fun onCleared() {
        super.onCleared()
        // A recording still running when the screen goes is stopped, and the microphone freed.
        audioRecorder.stopRecording()
    }


    private fun fetchPlanInfo() {
        viewModelScope.launch {
            planInfo = getPlanInfoUseCase.build().first()
        }
    }

    private fun fetchChatPhotoPref() {
        viewModelScope.launch {
            // The stored flag is read once per screen instance, so a dismissal is persisted for
            // the next instance, not re-read here.
            val isChatPhotoDialogShown = chatPhotoPrefDataStore.isChatPhotoDialogShown()
            updateState {
                // The intro dialog shows only if it was never dismissed before and the CynotroAI
                // branding is active.
                val showIntroducePhotoDialog = !isChatPhotoDialogShown && BrandingUtil.isCynotroAI()
                it.copy(showIntroducePhotoChatDialog = showIntroducePhotoDialog)
            }
        }
    }

    private fun collectSocketMessages() {
        viewModelScope.launch {
            socketMessagesRepository.fetchChatMessages().collect { socketMessage ->

                if (socketMessage is SocketMessage.ContextReceived) {
                    // Navigation is requested, but the message still reaches the builder below
                    // like any other.
                    navigate(StepChatNavigation.ToSolution)
                }
                chatMessageBuilder.processMessage(
                    socketMessage,
                    solutionId,
                    audioStreamUuid,
                )
                // The new value is built from the builder's holder together with the current flow
                // value through withProgressFrom.
                _messagesStateFlow.update { chatMessageBuilder.holder.withProgressFrom(it) }


                // Only the first FileUploaded after an audio send clears the id and adds a
                // progress message; later ones skip this because the id is already null.
                if (socketMessage is SocketMessage.FileUploaded && audioStreamUuid != null) {
                    audioStreamUuid = null
                    sendMessagesRepository.addProgressMessage(solutionId)
                }

                // The streaming flag is derived again after every socket message.
                isStreamingAiAssistantInProgress()
            }
        }
    }

    /**
     * Streaming counts as in progress only while the builder has messages and is not finished, and
     * each such call also hides the keyboard again. An empty holder, as before the first reply,
     * always reports not streaming.
     */
    fun isStreamingAiAssistantInProgress() {
        if (
            !chatMessageBuilder.holder.isFinished &&
            chatMessageBuilder.holder.messages.isNotEmpty()
        ) {
            updateState {
                it.copy(isStreamingAiResponseInProgress = true)
            }
            navigate(StepChatNavigation.HideKeyboard)
        } else {
            updateState {
                it.copy(isStreamingAiResponseInProgress = false)
            }
        }
    }

    fun sendChatMessage(message: String) {
        viewModelScope.launch {
            // The flag is raised before sending so the UI shows streaming at once; the socket loop
            // later derives it from the builder.
            updateState { it.copy(isStreamingAiResponseInProgress = true) }

            sendMessagesRepository.sendChatMessage(
                message,
                solutionId,
                solverTaskId,
            )

            // Tracking runs only after sendChatMessage returns; source is solutionStep for
            // math-like lenses and solution otherwise.
            analyticsHelper.trackChatUserMessageSent(
                planInfo = planInfo,
                solutionId = solutionId,
                lens = selectedLens.backendTag,
                source = if (selectedLens.isMathLike()) "solutionStep" else "solution",
                text = message,
            )
        }
    }

    fun sendUserMessage(context: Context, photoUri: String, additionalInstructions: String) {
        viewModelScope.launch {
            uploadChatImageUseCase.build(
                context = context,
                photoUri = photoUri,
                solutionId = solutionId,
                additionalInstructions = additionalInstructions,
                solverTaskId = solverTaskId,
                selectedLens = selectedLens,
            ) { progress: Int, uri: String ->
                // The copy is built from the holder value current when the update is applied,
                // in a new coroutine.
                viewModelScope.launch {
                    // Only the local photo whose photoUrl equals the reported uri changes, and its
                    // progress never goes back: a report of 40 after 60 keeps 60.
                    _messagesStateFlow.update { holder ->
                    val newMessages = holder.messages.map { model ->
                        if (model is ChatMessageUiModel.UserPhoto.Local && model.photoUrl == uri) {
                            model.copy(
                                progress = if (progress > model.progress) {
                                    progress
                                } else {
                                    model.progress
                                },
                            )
                        } else {
                            model
                        }
                    }

                    holder.copy(messages = newMessages)
                    }
                }
            }
        }
    }

    private fun onSendAudioMessage(file: File) {
        // The id comes from the current time in milliseconds and is set before the upload starts,
        // so socket messages arriving during the upload already carry it.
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

    /**
     * isRecording is the state being switched to: false stops the recorder and sends its output
     * file, true starts recording only once the permission check calls back.
     */
    fun onClickRecord(isRecording: Boolean, context: Context) {
        if (!isRecording) {
            audioRecorder.stopRecording()
            onSendAudioMessage(File(audioRecorder.outputFile))
            return
        }
        context.checkAudioPermission {
            audioRecorder.startRecording(context)
        }
    }

    /**
     * The dialog hides immediately; the persisted flag is written afterwards so the next screen
     * instance does not show it again.
     */
    fun onDismissIntroducePhotoDialog() {
        updateState {
            it.copy(showIntroducePhotoChatDialog = false)
        }

        viewModelScope.launch {
            chatPhotoPrefDataStore.setChatPhotoDialogShown()
        }
    }
}
