// Stands in for the AI solver and tutor behind the socket: no package provides one, so the content
// is a plain, deterministic text built from the request (lens, instructions, extracted text),
// shaped like the real answers: a two-step STEM solution (assumptions, high-level approach, steps),
// a text answer for the other lenses, tutoring topic/summaries, and chat replies. It also gives the
// IndexedContent JSON the app parses from solution_json / tutoring_json.
package ai.cynotro.stub

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/** An IndexedContentItemJson: indexPath of strings and ints, text content, tags, media. */
@Serializable
data class IndexedItem(
    val indexPath: List<JsonElement>,
    val content: String?,
    val tags: Map<String, JsonElement> = emptyMap(),
    val media: List<JsonElement> = emptyList(),
)

internal fun path(vararg parts: Any): List<JsonElement> =
    parts.map { if (it is Int) JsonPrimitive(it) else JsonPrimitive(it.toString()) }

internal object SolutionContent {
    fun problem(extractedText: String) = "Solve: $extractedText"

    /** The STEM solution as indexed items, in streaming order; steps carry the level tag. */
    fun stem(lens: String, problem: String): List<IndexedItem> = listOf(
        IndexedItem(path("assumptions"), "We read the $lens problem as: $problem"),
        IndexedItem(path("highLevelApproach", "highLevelStep", 1), "Understand what is asked"),
        IndexedItem(path("highLevelApproach", "highLevelStep", 2), "Work it out and check"),
        IndexedItem(path("step", 1), "Restate the problem: $problem. Note the given values and the unknown.",
            mapOf("level" to JsonPrimitive(1))),
        IndexedItem(path("step", 2), "Apply the matching $lens rule to the given values, then check the result " +
            "against the question. (Stand-in solution: no solver runs here.)", mapOf("level" to JsonPrimitive(2))),
    )

    /** The answer of the non-STEM and reading lenses. */
    fun text(lens: String, problem: String, instructions: String?, language: String?): String = when (lens) {
        "translate" -> "Translation (${language ?: "en"}): $problem"
        "summary" -> "Summary: $problem\n\nKey points: the text's main idea, in a few lines."
        "biology" -> "Biology answer: $problem\n\nThe answer names the structures involved and explains how they work together."
        else -> "Answer: $problem" + (instructions?.let { "\n\nAs asked: $it" } ?: "") +
            "\n\nThis is a stand-in answer: no AI runs here."
    }

    fun tutoringTopic(problem: String) = listOf(
        IndexedItem(path("topic"), "This problem is about: $problem"),
        IndexedItem(path("howToKnow"), "You can tell by the kind of values given and what the question asks for."),
    )

    fun midSummary() = listOf(
        IndexedItem(path("tutoringMidSummary", "work"), "So far you restated the problem and picked a method."),
        IndexedItem(path("tutoringMidSummary", "encouragementCorner"), "Good progress - keep going!"),
    )

    fun endSummary() = listOf(
        IndexedItem(path("tutoringEndSummary", "cynotroNotes", "mistake", 1), "Skipping the check at the end."),
        IndexedItem(path("tutoringEndSummary", "cynotroNotes", "reminder", 1), "Always check the result against the question."),
        IndexedItem(path("tutoringEndSummary", "summarySteps", "step", 1), "Restate the problem"),
        IndexedItem(path("tutoringEndSummary", "summarySteps", "step", 1, "hint"), "What is given, what is asked?"),
        IndexedItem(path("tutoringEndSummary", "summarySteps", "step", 1, "work"), "List the values and the unknown."),
        IndexedItem(path("tutoringEndSummary", "summarySteps", "step", 2), "Solve and check"),
        IndexedItem(path("tutoringEndSummary", "summarySteps", "step", 2, "hint"), "Which rule links them?"),
        IndexedItem(path("tutoringEndSummary", "summarySteps", "step", 2, "work"), "Apply it, then check."),
    )

    fun chatReply(message: String, context: String?): String =
        "You asked: \"${message.take(200)}\". " + (context?.let { "About \"${it.take(120)}\": " } ?: "") +
            "start from what is given, take one step at a time, and check each result. (Stand-in reply.)"

    fun tutorReply(message: String, turn: Int, endOfLesson: Boolean): String =
        if (endOfLesson) "Correct! \"${message.take(120)}\" finishes the problem. Well done - that's the end of this lesson."
        else "Step $turn: good. About \"${message.take(120)}\" - what would you do next?"

    fun easyHelpQuestions(step: Int) = listOf(
        "What is given in step $step?", "Which rule does step $step use?", "How can you check step $step?",
    )

    fun tutoringIntro(slug: String) =
        "Let's start with \"$slug\". First, tell me what the problem gives you and what it asks for."

    /** Splits a text into (about) three streaming chunks that join back to it exactly. */
    fun chunks(text: String): List<String> = if (text.length < 12) listOf(text) else text.chunked((text.length + 2) / 3)
}
