/*
 * Rebuilds the chat transcript for one solution from streamed socket messages and publishes it as
 * a ChatMessageHolder snapshot. processMessage routes each message by type. Completion chunks are
 * buffered per stream id, uploaded files supply audio text, and chat tags mark the lesson's end or
 * a correct user answer. After each text update, the built message of every changed stream is
 * rebuilt. In-progress placeholders that come before an assistant message are dropped, and holder
 * is replaced with a fresh copy. All buffers persist across calls, so the result depends on the
 * order in which messages arrive.
 */
package ai.cynotro.app.feature.chat.domain

import ai.cynotro.app.core.model.solution.indexedcontent.ChunkedString
import ai.cynotro.app.core.model.solution.indexedcontent.boolForTag
import ai.cynotro.app.feature.chat.ui.view.message.ChatMessageUiModel
import ai.cynotro.app.socket.model.SocketMessage
import ai.cynotro.app.socket.model.chat.ChatType
import android.util.Log
import javax.inject.Inject

class ChatMessageBuilder @Inject constructor() {

    /**
     * Always replaced by a copy and never changed in place, so a reader holds a stable snapshot
     * until the next update.
     */
    var holder = ChatMessageHolder()

    /**
     * Holds the chunks of the current text stream only; the chunks of earlier streams live on only
     * as built messages in chatsJoined.
     */
    private val chatsChunks = ChunkedString()
    /**
     * The lowest and highest chunk number seen for each stream, used to join that stream's text.
     */
    private val chatsRanges = mutableMapOf<String, IntRange>()

    private val audioChunks = ChunkedString()
    private val audioRanges = mutableMapOf<String, IntRange>()

    /**
     * Insertion-ordered map from stream id to its built message; null marks a stream whose text
     * changed and must be rebuilt on the next join.
     */
    private val chatsJoined = mutableMapOf<String, ChatMessageUiModel?>()

    private val isCorrectMessages = mutableSetOf<String>()

    private var currentStreamUuid = ""

    fun processMessage(
        message: SocketMessage,
        solutionId: Int = 0,
        audioStreamUuid: String? = null
    ) {
        when (message) {
            is SocketMessage.ChatCompletionChunk -> processCompletionChunk(message, solutionId)
            is SocketMessage.SolutionChatCompletionChunk -> {
                processSolutionCompletionChunk(message, solutionId)
            }

            is SocketMessage.ChatTag -> processChatTag(message, solutionId)
            is SocketMessage.FileUploaded -> {
                // Extracted text is used only when the caller supplies the audio stream id to key
                // it by.
                if (audioStreamUuid != null) processExtractedText(message, audioStreamUuid)
            }

            else -> {
            }
        }
    }

    private fun processCompletionChunk(message: SocketMessage.ChatCompletionChunk, solutionId: Int) {
        // Chunks for any other solution are ignored.
        if (message.solutionId == solutionId) {
            updateMessages(message.streamUuid, message.chunkNumber, message.chunkContent)
            updateHolder(message.role, message.stepNumber, message.isFinished)
        }
    }

    private fun processExtractedText(message: SocketMessage.FileUploaded, audioStreamUuid: String) {
        updateAudioText(audioStreamUuid, message.extractedText)
        updateHolder(ChatType.USER_AUDIO, isFinished = true)
    }

    private fun updateAudioText(audioId: String, content: String) {
        // A new audio id discards earlier audio text. Each id always maps to chunk 0 alone, so
        // every upload replaces that id's text.
        if (audioId !in audioRanges.keys) audioChunks.clear()
        audioChunks.addChunk(0, content)
        audioRanges[audioId] = 0..0
        chatsJoined[audioId] = null
    }

    private fun processSolutionCompletionChunk(
        message: SocketMessage.SolutionChatCompletionChunk,
        solutionId: Int
    ) {
        if (message.solutionId == solutionId) {
            updateMessages(message.streamUuid, message.chunkNumber, message.chunkContent)
            updateHolder(message.role, isFinished = message.isFinished)
        }
    }

    private fun processChatTag(message: SocketMessage.ChatTag, solutionId: Int) {
        if (message.solutionId == solutionId) {
            processEndOfLesson(message)
            processIsCorrect(message)
        }
    }

    private fun processEndOfLesson(message: SocketMessage.ChatTag) {
        // A null or false result leaves the holder unchanged; only true has an effect.
        val isEndOfLesson = message.tags.boolForTag("end_of_lesson")
        if (isEndOfLesson == true) {
            Log.d(TAG, "isEndOfLesson $isEndOfLesson")
            holder = holder.copy(isTutoringChatFinished = true)
        }
    }

    private fun processIsCorrect(message: SocketMessage.ChatTag) {
        val isCorrect = message.tags.boolForTag("is_correct")
        if (isCorrect == true) {
            Log.d(TAG, "isCorrect $isCorrect")
            // The content itself is stored, so every user message with identical text is marked
            // correct.
            isCorrectMessages.add(message.content)
            updateHolderWithCorrectMessages()
        }
    }

    private fun updateMessages(
        streamUuid: String,
        chunkNumber: Int,
        content: String
    ) {
        if (streamUuid != currentStreamUuid) {
            currentStreamUuid = streamUuid
            // Only a stream never seen before clears the shared buffer; switching back to a known
            // stream keeps the buffer as it is.
            if (streamUuid !in chatsRanges.keys) chatsChunks.clear()
        }
        chatsChunks.addChunk(chunkNumber, content)
        // For example, chunks 3, then 1, then 5 on one stream give the ranges 3..3, then 1..3,
        // then 1..5.
        chatsRanges[streamUuid] = chatsRanges[streamUuid]?.extendWith(chunkNumber)
            ?: IntRange(chunkNumber, chunkNumber)
        // Marks the stream for rebuilding, so getStepsJoined recreates its message from the grown
        // buffer.
        chatsJoined[streamUuid] = null
    }

    private fun updateHolder(
        role: ChatType,
        stepNumber: Int? = null,
        isFinished: Boolean = false
    ) {
        holder = holder.copy(messages = getStepsJoined(role, stepNumber))
        isChatFinished(role, isFinished)
        updateHolderWithCorrectMessages()
    }

    /**
     * Only a finished assistant chunk sets isFinished, and any other role clears it. An unfinished
     * assistant chunk leaves it as it was.
     */
    private fun isChatFinished(role: ChatType, isFinished: Boolean) {
        if (role == ChatType.ASSISTANT) {
            if (isFinished) holder = holder.copy(isFinished = true)
        } else {
            holder = holder.copy(isFinished = false)
        }
    }

    /**
     * Rechecks every user message against the set of correct contents, so a tag that arrives after
     * its message still flags it.
     */
    private fun updateHolderWithCorrectMessages() {
        val correctMessages = holder.messages.map { message ->
            if (message is ChatMessageUiModel.User) {
                message.copy(isCorrect = message.content in isCorrectMessages)
            } else {
                message
            }
        }
        holder = holder.copy(messages = correctMessages)
    }

    private fun getStepsJoined(
        chatType: ChatType,
        stepNumber: Int? = null
    ): List<ChatMessageUiModel> {
        // Only null entries are rebuilt, and all of them use the role and step of the current
        // message; entries built earlier keep their type.
        chatsJoined.replaceAll { k, v ->
            v ?: createChatMessageUiModel(
                chatType = chatType,
                stepNumber = stepNumber,
                content = if (chatType == ChatType.USER_AUDIO) {
                    // A stream without an audio range gets empty content.
                    audioRanges[k]?.let { range ->
                        if (range.isEmpty()) "" else audioChunks.joined(range)
                    }.orEmpty()
                } else {
                    chatsChunks.joined(chatsRanges[k]).orEmpty()
                },
            )
        }
        return chatsJoined.values.filterNotNull().removeInProgress()
    }

    private fun createChatMessageUiModel(
        chatType: ChatType,
        stepNumber: Int? = null,
        content: String
    ): ChatMessageUiModel {
        return when (chatType) {
            ChatType.ASSISTANT -> ChatMessageUiModel.Assistant(content)
            ChatType.USER -> ChatMessageUiModel.User(content, content in isCorrectMessages)
            ChatType.IN_PROGRESS -> ChatMessageUiModel.InProgress
            // A missing step number is shown as step 0.
            ChatType.STEP_QUESTION -> ChatMessageUiModel.StepQuestion(stepNumber ?: 0, content)
            ChatType.USER_PHOTO -> ChatMessageUiModel.UserPhoto.Local(content)
            ChatType.USER_AUDIO -> ChatMessageUiModel.UserAudio(content)
        }
    }

    /**
     * Returns the smallest [IntRange] that contains both the current [IntRange] and [value].
     *
     * @param value The integer value to include in the range.
     * @return An [IntRange] extended to cover [value].
     */
    private fun IntRange.extendWith(value: Int): IntRange {
        // For example, 2..4 extended with 7 gives 2..7, and extended with 0 gives 0..4.
        return IntRange(this.first.coerceAtMost(value), this.last.coerceAtLeast(value))
    }

    companion object {
        private const val TAG = "CHAT_MESSAGE_BUILDER_TAG"
    }
}

// Drops in-progress placeholders that come before an assistant message.
private fun List<ChatMessageUiModel>.removeInProgress(): List<ChatMessageUiModel> {
    val messages = this.toMutableList()
    // The outer indices are fixed when the loop starts, so getOrNull handles positions past the
    // end of the shrinking list.
    for (index in messages.indices) {
        if (messages.getOrNull(index) is ChatMessageUiModel.Assistant) {
            for (i in 0 until index) {
                if (messages.getOrNull(i) is ChatMessageUiModel.InProgress) {
                    messages.removeAt(i)
                }
            }
        }
    }
    return messages.toList()
}
