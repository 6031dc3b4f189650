/*
 * Turns user actions into outgoing socket events and local chat entries, with the injected data
 * source as the only channel for both. Most methods first add a ChatCompletionChunk for the user's
 * own input through addSocketMessage, then an IN_PROGRESS placeholder through addProgressMessage,
 * in that order. They then build an event model carrying the device id, turn it into JSON with
 * Gson, log it and pass the text to sendMessage. Some methods only add local entries and send
 * nothing (photo, audio, ask-question, fake AI message). Others only send and add nothing locally
 * (easy-help questions, feedback, the tutoring summaries, solver start, lens switch).
 */
package ai.cynotro.app.socket.repository

import ai.cynotro.app.core.utilities.utils.getSecureDeviceId
import ai.cynotro.app.socket.datasource.SocketMessagesDataSource
import ai.cynotro.app.socket.model.SocketMessage
import ai.cynotro.app.socket.model.chat.ChatEventType
import ai.cynotro.app.socket.model.chat.ChatMessage
import ai.cynotro.app.socket.model.chat.ChatType
import ai.cynotro.app.socket.model.chat.FeedbackMessage
import ai.cynotro.app.socket.model.chat.RequestEasierHelpStepHelp
import ai.cynotro.app.socket.model.chat.RequestEasierHelpStepQuestion
import ai.cynotro.app.socket.model.chat.RequestEasyHelpQuestionsMessage
import ai.cynotro.app.socket.model.chat.RequestTutoringEndSummary
import ai.cynotro.app.socket.model.chat.RequestTutoringIntro
import ai.cynotro.app.socket.model.chat.RequestTutoringMidSummary
import ai.cynotro.app.socket.model.chat.StartSolver
import ai.cynotro.app.socket.model.chat.StepPromptChatMessage
import ai.cynotro.app.socket.model.chat.SwitchLensChoiceMessageMessage

import android.content.Context
import android.util.Log

import com.google.gson.Gson

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.Calendar
import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton through Hilt. It keeps no state of its own beyond the application context, used for
 * the device id, and the data source, so every caller shares the same data source.
 */
@Singleton
class SendMessagesRepositoryImp @Inject constructor(
    @ApplicationContext val context: Context,
    private val dataSource: SocketMessagesDataSource
) : SendMessagesRepository {

    /**
     * Solution chat. The text is first echoed locally as an unfinished USER chunk, then the
     * progress placeholder is added, and the SolutionChatReceiver event goes out last.
     */
    override fun sendChatMessage(message: String, solutionId: Int, solverTaskId: String?) {
        // The stream id is the current time in milliseconds as a string, so a chunk made at 1234
        // ms gets "1234". Two unprefixed chunks made in the same millisecond would share that id.
        val startTime = Calendar.getInstance().timeInMillis.toString()
        dataSource.addSocketMessage(
            SocketMessage.ChatCompletionChunk(
                solutionId = solutionId,
                1,
                chunkContent = message,
                role = ChatType.USER,
                isFinished = false,
                streamUuid = startTime
            )
        )
        // Runs after the echo, so the placeholder is added after the user's own chunk.
        addProgressMessage(solutionId)

        // If no device id is available, an empty deviceId is sent rather than skipping the send.
        val deviceId = getSecureDeviceId(context).orEmpty()
        val chatMessage = ChatMessage(
            eventType = ChatEventType.SolutionChatReceiver.type,
            deviceId = deviceId,
            eventData = message,
            solutionId = solutionId,
            solverTaskId = solverTaskId
        )
        // Gson's default settings leave out null fields, so a null solverTaskId sends no such key
        // at all.
        val text = Gson().toJson(chatMessage)
        Log.d(TAG, "Chat Json  $text")
        dataSource.sendMessage(text)
    }

    /**
     * TAG is the log tag for every Log.d call in this class.
     */
    companion object {
        const val TAG = "SEND_MESSAGES_REPOSITORY"
    }

    /**
     * Home chat has no solution, so both the local chunk and the progress placeholder use
     * solutionId 0, and the event carries no solutionId or solverTaskId.
     */
    override fun sendChatMessage(message: String) {
        val startTime = Calendar.getInstance().timeInMillis.toString()
        dataSource.addSocketMessage(
            SocketMessage.ChatCompletionChunk(
                solutionId = 0,
                1,
                chunkContent = message,
                role = ChatType.USER,
                isFinished = false,
                streamUuid = startTime
            )
        )
        addProgressMessage(0)
        val deviceId = getSecureDeviceId(context).orEmpty()
        val chatMessage = ChatMessage(
            eventType = ChatEventType.HomeChatReceiver.type,
            deviceId = deviceId,
            eventData = message
        )
        val text = Gson().toJson(chatMessage)
        Log.d(TAG, "Chat Json  $text")
        dataSource.sendMessage(text)
    }

    /**
     * Photo message: only local entries are added and no socket event is sent from here. lensSlug
     * and solverTaskId are not read. The photo URL and the optional caption are added as finished
     * chunks, followed by the placeholder.
     */
    override fun sendChatMessage(
        photoUrl: String,
        content: String?,
        solutionId: Int,
        lensSlug: String,
        solverTaskId: String?
    ) {

        // The "image_" prefix here and the "user_" prefix below give the photo and caption chunks
        // different stream ids even when both are made in the same millisecond. At 1234 ms they
        // become "image_1234" and "user_1234".
        dataSource.addSocketMessage(
            SocketMessage.ChatCompletionChunk(
                solutionId = solutionId,
                1,
                chunkContent = photoUrl,
                role = ChatType.USER_PHOTO,
                isFinished = true,
                streamUuid = "image_${Calendar.getInstance().timeInMillis}"
            )
        )
        // A null or "" caption adds no text chunk. A caption of only spaces is still added.
        if (!content.isNullOrEmpty()) {
            dataSource.addSocketMessage(
                SocketMessage.ChatCompletionChunk(
                    solutionId = solutionId,
                    1,
                    chunkContent = content,
                    role = ChatType.USER,
                    isFinished = true,
                    streamUuid = "user_${Calendar.getInstance().timeInMillis}"
                )
            )
        }
        addProgressMessage(solutionId)
    }

    /**
     * Adds a finished USER_AUDIO chunk with empty content and sends nothing. audioUrl is not read
     * here. A null solutionId becomes 0, as in home chat, and a null audioStreamUuid becomes an
     * empty stream id.
     */
    override fun sendAudioMessage(
        audioUrl: String,
        solutionId: Int?,
        audioStreamUuid: String?
    ) {
        dataSource.addSocketMessage(
            SocketMessage.ChatCompletionChunk(
                solutionId = solutionId ?: 0,
                1,
                chunkContent = "",
                role = ChatType.USER_AUDIO,
                isFinished = true,
                streamUuid = audioStreamUuid.orEmpty()
            )
        )
    }

    /**
     * Same steps as solution chat, but the event type is TutoringChatReceiver and no solverTaskId
     * is sent.
     */
    override fun sendTutoringChatMessage(message: String, solutionId: Int) {
        val startTime = Calendar.getInstance().timeInMillis.toString()
        dataSource.addSocketMessage(
            SocketMessage.ChatCompletionChunk(
                solutionId = solutionId,
                1,
                chunkContent = message,
                role = ChatType.USER,
                isFinished = false,
                streamUuid = startTime
            )
        )
        addProgressMessage(solutionId)

        val deviceId = getSecureDeviceId(context).orEmpty()
        val chatMessage = ChatMessage(
            eventType = ChatEventType.TutoringChatReceiver.type,
            deviceId = deviceId,
            eventData = message,
            solutionId = solutionId
        )
        val text = Gson().toJson(chatMessage)
        Log.d(TAG, "Chat Json  $text")
        dataSource.sendMessage(text)
    }

    /**
     * The step text is echoed as an unfinished STEP_QUESTION chunk tagged with stepNumber. The
     * event carries the step number and content as structured eventData rather than a plain
     * string.
     */
    override fun sendStepPromptChatMessage(solutionId: Int, stepNumber: Int, stepContent: String) {
        dataSource.addSocketMessage(
            SocketMessage.ChatCompletionChunk(
                solutionId = solutionId,
                1,
                chunkContent = stepContent,
                role = ChatType.STEP_QUESTION,
                isFinished = false,
                streamUuid = Calendar.getInstance().timeInMillis.toString(),
                stepNumber = stepNumber
            )

        )
        addProgressMessage(solutionId)

        val deviceId = getSecureDeviceId(context).orEmpty()
        // The trailing comma after solutionId is valid Kotlin and changes nothing.
        val chatMessage = StepPromptChatMessage(
            eventType = ChatEventType.StepQuestionReceiver.type,
            deviceId = deviceId,
            eventData = StepPromptChatMessage.EventData(
                stepNumber = stepNumber,
                stepContent = stepContent
            ),
            solutionId = solutionId,
        )
        val text = Gson().toJson(chatMessage)
        Log.d(TAG, "Chat Json  $text")
        dataSource.sendMessage(text)
    }

    /**
     * Local-only. It adds the step as a STEP_QUESTION chunk, then a finished canned assistant
     * reply. It adds no placeholder and sends no event, so nothing awaits a server answer.
     */
    override fun onAskQuestionClicked(solutionId: Int, stepNumber: Int, stepContent: String) {
        dataSource.addSocketMessage(
            SocketMessage.ChatCompletionChunk(
                solutionId = solutionId,
                1,
                chunkContent = stepContent,
                role = ChatType.STEP_QUESTION,
                isFinished = false,
                streamUuid = Calendar.getInstance().timeInMillis.toString(),
                stepNumber = stepNumber
            )
        )
        // The "ASSISTANT" prefix, as in "ASSISTANT1234", keeps this stream id apart from the step
        // chunk's plain "1234" made in the same millisecond.
        dataSource.addSocketMessage(
            SocketMessage.ChatCompletionChunk(
                solutionId = solutionId,
                1,
                chunkContent = "How Can I help?",
                role = ChatType.ASSISTANT,
                isFinished = true,
                streamUuid = "ASSISTANT${Calendar.getInstance().timeInMillis}"
            )
        )
    }

    /**
     * stepContent is used only for the local echo. The event sends problem, stepNumber and
     * allSteps, and leaves the step text out.
     */
    override fun onRequestEasierHelpStepHelp(
        solutionId: Int,
        problem: String,
        stepNumber: Int,
        stepContent: String,
        allSteps: List<String>
    ) {
        dataSource.addSocketMessage(
            SocketMessage.ChatCompletionChunk(
                solutionId = solutionId,
                1,
                chunkContent = stepContent,
                role = ChatType.STEP_QUESTION,
                isFinished = false,
                streamUuid = Calendar.getInstance().timeInMillis.toString(),
                stepNumber = stepNumber
            )
        )
        addProgressMessage(solutionId)

        val eventType = ChatEventType.EasierHelpStepHelpReceiver.type
        val deviceId = getSecureDeviceId(context).orEmpty()
        val eventData = RequestEasierHelpStepHelp.EventData(
            problem = problem,
            stepNumber = stepNumber,
            allSteps = allSteps
        )
        val model = RequestEasierHelpStepHelp(
            eventType = eventType,
            deviceId = deviceId,
            eventData = eventData,
            solutionId = solutionId
        )

        val text = Gson().toJson(model)
        Log.d(TAG, "Chat Json  $text")
        dataSource.sendMessage(text)

    }

    /**
     * Adds two local chunks, the step as a finished STEP_QUESTION and the question as an
     * unfinished USER chunk, then the placeholder. Only the question is sent, along with problem,
     * stepNumber and allSteps; stepContent stays local.
     */
    override fun sendEasierHelpStepQuestion(
        solutionId: Int,
        problem: String,
        stepNumber: Int,
        stepContent: String,
        question: String,
        allSteps: List<String>
    ) {

        // Each stream id is the ChatType's string form, a space and the millis, so the two chunks
        // made here stay distinct from each other.
        dataSource.addSocketMessage(
            SocketMessage.ChatCompletionChunk(
                solutionId = solutionId,
                1,
                chunkContent = stepContent,
                role = ChatType.STEP_QUESTION,
                isFinished = true,
                streamUuid = "${ChatType.STEP_QUESTION} ${Calendar.getInstance().timeInMillis}",
                stepNumber = stepNumber
            )
        )

        dataSource.addSocketMessage(
            SocketMessage.ChatCompletionChunk(
                solutionId = solutionId,
                1,
                chunkContent = question,
                role = ChatType.USER,
                isFinished = false,
                streamUuid = "${ChatType.USER} ${Calendar.getInstance().timeInMillis}",
            )
        )

        addProgressMessage(solutionId)

        val eventType = ChatEventType.EasierHelpStepQuestionReceiver.type
        val deviceId = getSecureDeviceId(context).orEmpty()
        val eventData = RequestEasierHelpStepQuestion.EventData(
            problem = problem,
            allSteps = allSteps,
            stepNumber = stepNumber,
            question = question
        )
        val model = RequestEasierHelpStepQuestion(
            eventType = eventType,
            deviceId = deviceId,
            eventData = eventData,
            solutionId = solutionId
        )

        val text = Gson().toJson(model)
        Log.d(TAG, "Chat Json  $text")
        dataSource.sendMessage(text)
    }

    /**
     * Adds a finished ASSISTANT chunk locally and sends nothing, so the text is shown as if it
     * came from the AI.
     */
    override fun addFakeAiMessage(solutionId: Int, message: String) {
        dataSource.addSocketMessage(
            SocketMessage.ChatCompletionChunk(
                solutionId = solutionId,
                1,
                chunkContent = message,
                role = ChatType.ASSISTANT,
                isFinished = true,
                streamUuid = Calendar.getInstance().timeInMillis.toString()
            )
        )
    }

    /**
     * Send-only: no echo and no placeholder. allStepsContent is sent as one string, not a list.
     */
    override fun requestEasyHelpQuestions(solutionId: Int, stepNumber: Int, allStepsContent: String) {
        val deviceId = getSecureDeviceId(context).orEmpty()
        val model = RequestEasyHelpQuestionsMessage(
            eventType = ChatEventType.EasyHelpRequestReceiverV2.type,
            deviceId = deviceId,
            eventData = RequestEasyHelpQuestionsMessage.EventData(
                stepNumber = stepNumber,
                allStepsContent = allStepsContent,
            ),
            solutionId = solutionId,
        )
        val text = Gson().toJson(model)
        Log.d(TAG, "Chat Json  $text")
        dataSource.sendMessage(text)
    }

    /**
     * Send-only. eventType is not set here, unlike the other events. With Gson's default settings,
     * a null reason or content leaves that key out of the JSON.
     */
    override fun sendFeedbackMessage(
        solutionId: Int,
        isPositive: Boolean,
        reason: String?,
        content: String?
    ) {
        val deviceId = getSecureDeviceId(context).orEmpty()
        val chatMessage = FeedbackMessage(
            deviceId = deviceId,
            eventData = FeedbackMessage.EventData(
                feedbackPositive = isPositive,
                feedbackReason = reason,
                feedbackContent = content
            ),
            solutionId = solutionId
        )
        val text = Gson().toJson(chatMessage)
        Log.d(TAG, "Chat Json  $text")
        dataSource.sendMessage(text)
    }

    /**
     * The question text is shown only locally. The event carries just the request slug, not the
     * question.
     */
    override fun requestTutoringIntroQuestion(solutionId: Int, tutoringIntroRequestSlug: String, question: String) {
        dataSource.addSocketMessage(
            SocketMessage.ChatCompletionChunk(
                solutionId = solutionId,
                1,
                chunkContent = question,
                role = ChatType.USER,
                isFinished = false,
                streamUuid = Calendar.getInstance().timeInMillis.toString()
            )
        )
        addProgressMessage(solutionId)

        val deviceId = getSecureDeviceId(context).orEmpty()
        val model = RequestTutoringIntro(
            eventType = ChatEventType.TutoringIntroRequestReceiver.type,
            deviceId = deviceId,
            eventData = RequestTutoringIntro.EventData(
                tutoringIntroRequestSlug = tutoringIntroRequestSlug
            ),
            solutionId = solutionId
        )
        val text = Gson().toJson(model)
        Log.d(TAG, "Chat Json  $text")
        dataSource.sendMessage(text)
    }

    /**
     * Send-only, with no echo or placeholder. The event has only the event type, device id and
     * solutionId, with no eventData.
     */
    override fun requestTutoringMidSummary(solutionId: Int) {
        val deviceId = getSecureDeviceId(context).orEmpty()
        val model = RequestTutoringMidSummary(
            eventType = ChatEventType.TutoringMidSummaryReceiver.type,
            deviceId = deviceId,
            solutionId = solutionId,
        )
        val text = Gson().toJson(model)
        Log.d(TAG, "Chat Json  $text")
        dataSource.sendMessage(text)
    }

    /**
     * No solutionId exists yet. Each call sends a fresh random solverTaskId, so repeated calls
     * are separate solver requests. solverModality is always "normal".
     */
    override fun startSolverMessage(
        lensSlug: String,
        fileUploadId: Int?,
        problemText: String?,
        additionalInstructions: String?,
        instructionPromptId: String,
        language: String,
    ) {
        val deviceId = getSecureDeviceId(context).orEmpty()
        val model = StartSolver(
            eventType = ChatEventType.SolverReceiver.type,
            deviceId = deviceId,
            eventData = StartSolver.EventData(
                solverTaskId = UUID.randomUUID().toString(),
                lensSlug = lensSlug,
                fileUploadId = fileUploadId,
                problemText = problemText,
                additionalInstructions = additionalInstructions,
                instructionPromptId = instructionPromptId,
                language = language,
                solverModality = "normal",
            ),
        )
        // With Gson's default settings, a null fileUploadId, problemText or additionalInstructions
        // leaves that key out. The generated solverTaskId is not returned to the caller.
        val text = Gson().toJson(model)
        Log.d(TAG, "Chat Json  $text")
        dataSource.sendMessage(text)
    }

    /**
     * Same shape as the mid summary, with TutoringEndSummaryReceiver as the event type.
     */
    override fun requestTutoringEndSummary(solutionId: Int) {
        val deviceId = getSecureDeviceId(context).orEmpty()
        val model = RequestTutoringEndSummary(
            eventType = ChatEventType.TutoringEndSummaryReceiver.type,
            deviceId = deviceId,
            solutionId = solutionId
        )
        val text = Gson().toJson(model)
        Log.d(TAG, "Chat Json  $text")
        dataSource.sendMessage(text)
    }

    /**
     * Identified by solverTaskId alone, with no solutionId. No local entries are added, and the
     * log label differs from the other sends.
     */
    override fun sendSwitchLensMessage(solverTaskId: String, lensSlug: String) {
        val deviceId = getSecureDeviceId(context).orEmpty()
        val chatMessage = SwitchLensChoiceMessageMessage(
            deviceId = deviceId,
            eventData = SwitchLensChoiceMessageMessage.EventData(
                solverTaskId = solverTaskId,
                lensSlug = lensSlug
            )
        )
        val text = Gson().toJson(chatMessage)
        Log.d(TAG, "SwitchLensMessage $text")
        dataSource.sendMessage(text)
    }

    /**
     * Adds an unfinished IN_PROGRESS chunk with empty content and a stream id such as
     * "IN_PROGRESS1234". It is public through the interface, so callers can add a placeholder
     * without sending anything.
     */
    override fun addProgressMessage(solutionId: Int) {
        dataSource.addSocketMessage(
            SocketMessage.ChatCompletionChunk(
                solutionId = solutionId,
                1,
                chunkContent = "",
                role = ChatType.IN_PROGRESS,
                isFinished = false,
                streamUuid = "IN_PROGRESS${Calendar.getInstance().timeInMillis}"
            )
        )
    }

}
