/*
 * Maps each key string in raw socket messages to a Kotlin constant through kotlinx.serialization.
 * Decoding picks the constant whose SerialName matches the string exactly, case included. With
 * default Json settings, a string not listed here makes decoding fail.
 */
package ai.cynotro.app.socket.model.raw

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class SocketMessageRawKey {
    @SerialName("mathSnapSolution")
    MathSnapSolution,

    /**
     * The constant name differs from its wire string: code matches on TutoringStemSolution while
     * the payload says tutoringSolution. Renaming the constant leaves the wire format unchanged;
     * changing the SerialName does not.
     */
    @SerialName("tutoringSolution")
    TutoringStemSolution,

    @SerialName("tutoringMidSummary")
    TutoringMidSummary,

    @SerialName("mathProblemDefinition")
    MathProblemDefinition,

    @SerialName("mathContextMessages")
    MathContextMessages,

    @SerialName("snapSolution")
    SnapSolution,

    @SerialName("comprehensionQuestion")
    ComprehensionQuestion,

    @SerialName("comprehensionAnswer")
    ComprehensionAnswer,

    @SerialName("vocabTerm")
    VocabTerm,

    @SerialName("vocabSource")
    VocabSource,

    @SerialName("vocabDefinition")
    VocabDefinition,

    @SerialName("vocabInContext")
    VocabInContext,

    @SerialName("vocabSynonyms")
    VocabSynonyms,

    @SerialName("mathPracticeStep")
    MathPracticeStep,

    @SerialName("mathPracticeQuestion")
    MathPracticeQuestion,

    @SerialName("mathPracticeOption")
    MathPracticeOption,

    @SerialName("easyHelpExplanation")
    EasyHelpExplanation,

    @SerialName("solutionMessages")
    SolutionMessages,

    @SerialName("easyHelpSingleQuestion")
    EasyHelpSingleQuestion,

    @SerialName("stemV3Solution")
    StemV3Solution,

    @SerialName("mathAskPractice")
    MathAskPractice,

    @SerialName("mathPracticeOptionAnswer")
    MathPracticeOptionAnswer,

    @SerialName("chatSuggestions")
    ChatSuggestions;
}
