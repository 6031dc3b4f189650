/*
 * Models every message that can travel over the app's socket as one sealed hierarchy, so a `when`
 * over SocketMessage can cover all variants. Most variants name a solution by solutionId (or a
 * vocab or comprehension solution id, or a snapId) and locate their content by a step, question or
 * term number or by an indexPath. Streamed text arrives as chunks that carry a chunk number and
 * the chunk's content. Events with no payload are data objects, while limit, error and lifecycle
 * events carry counts, types or ids.
 */
package ai.cynotro.app.socket.model

import ai.cynotro.app.core.model.solution.indexedcontent.IndexPathElement
import ai.cynotro.app.core.model.solution.indexedcontent.IndexPathTagValue
import ai.cynotro.app.core.model.solution.stem.Media
import ai.cynotro.app.socket.model.chat.ChatType
import java.time.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sealed, so the full set of variants is fixed at compile time. Data classes and data objects give
 * value equality, so two messages with the same fields compare equal.
 */
sealed class SocketMessage {
    data object SnapAccepted : SocketMessage()
    data class SolutionCreated(val solutionId: Int) : SocketMessage()
    /**
     * The vocab messages each carry one text field of a term, keyed by the pair vocabSolutionId
     * and termNumber, so a receiver can collect them into the same term.
     */
    data class VocabTerm(val vocabSolutionId: Int, val termNumber: Int, val term: String) : SocketMessage()
    data class VocabDefinition(val vocabSolutionId: Int, val termNumber: Int, val definition: String) : SocketMessage()
    data class VocabSynonyms(val vocabSolutionId: Int, val termNumber: Int, val synonyms: String) : SocketMessage()
    data class VocabExample(val vocabSolutionId: Int, val termNumber: Int, val example: String) : SocketMessage()
    data class VocabSource(val vocabSolutionId: Int, val termNumber: Int, val source: String) : SocketMessage()
    data class ComprehensionQuestion(
        val comprehensionSolutionId: Int,
        val questionNumber: Int,
        val question: String
    ) : SocketMessage()

    data class ComprehensionAnswer(
        val comprehensionSolutionId: Int,
        val questionNumber: Int,
        val answer: String
    ) : SocketMessage()

    /**
     * The Start and End variants share the solutionId and stepNumber pair with the chunk and
     * question messages for that step, which lets a receiver tie them together.
     */
    data class EasyHelpQuestionsStart(val solutionId: Int, val stepNumber: Int) : SocketMessage()
    data class EasyHelpQuestionsEnd(val solutionId: Int, val stepNumber: Int) : SocketMessage()
    data class EasyHelpSingleQuestion(
        val solutionId: Int,
        val stepNumber: Int,
        val questionNum: Int,
        val content: String
    ) : SocketMessage()


    data class EasyHelpExplanationStart(val solutionId: Int, val stepNumber: Int) : SocketMessage()
    data class EasyHelpExplanationEnd(val solutionId: Int, val stepNumber: Int) : SocketMessage()
    data class EasyHelpCompletionChunk(

        val solutionId: Int,
        val stepNumber: Int,
        val chunkNumber: Int,
        val chunkContent: String
    ) : SocketMessage()

    data class ChatTag(
        val solutionId: Int,
        val stepNumber: Int,
        val content: String,
        val tags: Map<String, IndexPathTagValue>
    ) : SocketMessage()

    /**
     * correctOption is the only var in the hierarchy, so this message can be changed after it is
     * built, and its equality and hash code change with it.
     */
    data class PracticeQuestionCorrectAnswer(
        val solutionId: Int,
        val questionNumber: Int,
        var correctOption: String
    ) : SocketMessage()

    data class PracticeQuestionChunk(
        val solutionId: Int,
        val questionNumber: Int,
        val chunkNumber: Int,
        val chunkContent: String
    ) : SocketMessage()

    data class PracticeQuestionLabelChunk(
        val solutionId: Int,
        val questionNumber: Int,
        val chunkNumber: Int,
        val chunkContent: String
    ) : SocketMessage()

    /**
     * option names the answer option the chunk text belongs to, alongside questionNumber and
     * chunkNumber.
     */
    data class PracticeQuestionOptionChunk(
        val solutionId: Int,
        val questionNumber: Int,
        val option: String,
        val chunkNumber: Int,
        val chunkContent: String
    ) : SocketMessage()

    data class StemCompletionChunk(

        val solutionId: Int,
        val stepNumber: Int,
        val chunkNumber: Int,
        val chunkContent: String
    ) : SocketMessage()

    /**
     * stepNumber defaults to null, so callers building a message not tied to a step can leave it
     * out.
     */
    data class ChatCompletionChunk(

        val solutionId: Int,
        val chunkNumber: Int,
        val chunkContent: String,
        val role: ChatType,
        val isFinished: Boolean,
        val streamUuid: String,
        val stepNumber: Int? = null
    ) : SocketMessage()

    data class StemProblemDefinitionChunk(

        val solutionId: Int,
        val chunkNumber: Int,
        val chunkContent: String,
        val isFinished: Boolean
    ) : SocketMessage()

    /**
     * Carries both numbers so a receiver can report the overshoot, for example a characterCount of
     * 5200 against a characterLimit of 5000 is 200 over.
     */
    data class OverCharacterLimit(
        val characterCount: Int,
        val characterLimit: Int
    ) : SocketMessage()

    /**
     * Locates content by an indexPath list, not a step number. chunkNumberForIndexPath numbers
     * chunks within that path.
     */
    data class StemCompletionChunkV2(

        val solutionId: Int,
        val indexPath: List<IndexPathElement>,
        val chunkNumberForIndexPath: Int,
        val chunkContent: String
    ) : SocketMessage()

    data class ContextNeeded(val solutionId: Int, val solverTaskId: String) : SocketMessage()
    data object ContextReceived : SocketMessage()

    /**
     * Tags for one indexPath, as a map from a string key to IndexPathTagValue.
     */
    data class StemCompletionTagV2(
        val solutionId: Int,
        val indexPath: List<IndexPathElement>,
        val indexPathTags: Map<String, IndexPathTagValue>
    ) : SocketMessage()

    /**
     * The SerialName values make kotlinx.serialization write and read "vocab" and "comprehension"
     * rather than the constant names, so COMPREHENSION encodes as "comprehension".
     */
    @Serializable
    enum class SolutionType {
        @SerialName("vocab")
        VOCAB,

        @SerialName("comprehension")
        COMPREHENSION
    }

    /**
     * Same fields as StemCompletionChunkV2 and StemCompletionChunkV3, but each is a distinct type,
     * so a `when` can route them apart.
     */
    data class TutoringCompletionChunk(

        val solutionId: Int,
        val indexPath: List<IndexPathElement>,
        val chunkNumberForIndexPath: Int,
        val chunkContent: String
    ) : SocketMessage()

    /**
     * Same shape as the indexPath chunk classes, but chunkContent is Media instead of a String.
     */
    data class StemCompletionChunkMultiModal(

        val solutionId: Int,
        val indexPath: List<IndexPathElement>,
        val chunkNumberForIndexPath: Int,
        val chunkContent: Media
    ) : SocketMessage()

    data class TutoringCompletionTag(
        val solutionId: Int,
        val indexPath: List<IndexPathElement>,
        val indexPathTags: Map<String, IndexPathTagValue>
    ) : SocketMessage()

    data class StemCompletionChunkV3(

        val solutionId: Int,
        val indexPath: List<IndexPathElement>,
        val chunkNumberForIndexPath: Int,
        val chunkContent: String
    ) : SocketMessage()

    data class NonStemCompletionChunk(

        val solutionId: Int,
        val chunkNumber: Int,
        val chunkContent: String
    ) : SocketMessage()

    data class ServerError(
        val errorType: SolutionErrorType
    ) : SocketMessage()

    data class SolutionChatCompletionChunk(
        val snapId: Int,
        val solutionId: Int,
        val chunkNumber: Int,
        val chunkContent: String,
        val isFinished: Boolean,
        val streamUuid: String,
        val role: ChatType
    ) : SocketMessage()

    /**
     * nextResetTimestamp is a LocalDateTime, so it carries no zone or offset of its own.
     */
    data class OverMessageLimit(
        val messageCount: Int,
        val messageLimit: Int,
        val nextResetTimestamp: LocalDateTime
    ) : SocketMessage()

    /**
     * solverTaskId is nullable, so a snap can be reported as created without one.
     */
    data class SnapCreated(
        val snapId: Int,
        val solverTaskId: String?
    ) : SocketMessage()

    data class IncorrectLensChoice(
        val snapId: Int,
        val lensSlug: String
    ) : SocketMessage()

    data class FileUploaded(
        val extractedText: String
    ) : SocketMessage()

    data object ProfanityDetected : SocketMessage()

    data object AnsweringStart : SocketMessage()

    /**
     * solutionType is nullable, so the end of answering can be signalled without saying whether
     * the solution is vocab or comprehension.
     */
    data class AnsweringEnd(
        val solutionId: Int,
        val solutionType: SolutionType?
    ) : SocketMessage()
}
