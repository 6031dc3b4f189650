/*
 * Binds each event type string a raw socket message may carry to a constant through
 * kotlinx.serialization. Decoding matches the exact SerialName, so the mixed spellings
 * (kebab-case, upper snake case and one lower snake case) must stay as written. Only the
 * SerialName defines the wire value, not the constant name. Being internal, the enum is visible
 * only within its module.
 */
package ai.cynotro.app.socket.model.raw

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class SocketMessageRawType {
    @SerialName("file-uploaded")
    FileUploaded,

    @SerialName("ai-image-processing-start")
    AiImageProcessingStart,

    @SerialName("ai-image-processing-end")
    AiImageProcessingEnd,

    @SerialName("snap-created")
    SnapCreated,

    @SerialName("solution-created")
    SolutionCreated,

    @SerialName("completion-chunk")
    CompletionChunk,

    /**
     * CompletionChunk and CompletionChunkV2 are separate constants with separate strings, so a v2
     * chunk never decodes as CompletionChunk.
     */
    @SerialName("completion-chunk-v2")
    CompletionChunkV2,

    @SerialName("completion-tag-v2")
    CompletionTagV2,

    @SerialName("chat-tag")
    ChatTag,

    @SerialName("math-context-needed")
    MathContextNeeded,

    @SerialName("math-context-received")
    MathContextReceived,

    @SerialName("ai-answering-start")
    AiAnsweringStart,

    @SerialName("ai-answering-end")
    AiAnsweringEnd,

    @SerialName("profanity-detected")
    ProfanityDetected,

    /**
     * Matching is case-sensitive, so this upper snake case string decodes only when sent exactly
     * so; completion-stream-error below is a different constant.
     */
    @SerialName("COMPLETION_STREAM_HANDLER_ERROR")
    CompletionStreamHandlerError,

    @SerialName("completion-stream-error")
    CompletionStreamError,

    @SerialName("S3_UPLOAD_RECEIVER_ERROR")
    S3UploadReceiverError,

    @SerialName("S3_UPLOAD_RECEIVER_NO_EXTRACTED_TEXT")
    S3UploadReceiverNoExtractedTextError,

    @SerialName("S3_UPLOAD_RECEIVER_MISSING_SOLUTION_ID")
    S3UploadReceiverMissingSolutionIdError,

    @SerialName("CREATE_OPENAI_CHAT_ERROR")
    CreateOpenAiChatError,

    @SerialName("CREATE_SNAP_ERROR")
    CreateSnapError,

    @SerialName("ai-solving-start")
    AiSolvingStart,

    @SerialName("ai-solving-end")
    AiSolvingEnd,

    /**
     * This shares its constant name with SocketMessageRawKey.MathPracticeOptionAnswer but uses the
     * kebab-case spelling, so neither enum decodes the other's string.
     */
    @SerialName("math-practice-option-answer")
    MathPracticeOptionAnswer,

    @SerialName("over-character-limit")
    OverCharacterLimit,

    @SerialName("over-message-limit")
    OverMessageLimit,

    @SerialName("incorrect-lens-choice")
    IncorrectLensChoice,

    @SerialName("snap-accepted")
    SnapAccepted,

    @SerialName("ai-easy-help-explanation-start")
    AiEasyHelpExplanationStart,

    @SerialName("ai-easy-help-explanation-end")
    AiEasyHelpExplanationEnd,

    /**
     * This is the only lower snake case string here: it uses underscores, not hyphens.
     */
    @SerialName("extracted_text_updated")
    ExtractedTextUpdated,

    @SerialName("ai-easy-help-v2-questions-start")
    AiEasyHelpV2QuestionsStart,

    @SerialName("ai-easy-help-v2-questions-end")
    AiEasyHelpV2QuestionsEnd,

    @SerialName("indexed-content-chunk")
    IndexedContentChunk,

    @SerialName("ai-deleted-message")
    AiDeletedMessage,

    @SerialName("ai-re-answering-start")
    AiReAnsweringStart,

    @SerialName("ai-re-answering-end")
    AiReAnsweringEnd,

    @SerialName("chat-suggestion")
    ChatSuggestion,

    @SerialName("incorrect-solver-format")
    IncorrectSolverFormat,

    @SerialName("solution-status")
    SolutionStatus,
}
