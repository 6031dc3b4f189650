/*
 * Feeds TutoringSolutionBuilder tutoring chunks addressed by index path and checks the fields of
 * the solution it assembles. Each path prefix selects a field: topic, howToKnow, the mid summary,
 * and the end summary's notes and steps. Chunks on one path are joined in chunk-number order, and
 * chunks for any solution other than 42 are ignored.
 */
package ai.cynotro.app.socket.tutoring

import ai.cynotro.app.core.model.solution.indexedcontent.IndexPathElement
import ai.cynotro.app.core.model.solution.indexedcontent.IndexPathElement.Number
import ai.cynotro.app.core.model.solution.indexedcontent.IndexPathElement.StringValue
import ai.cynotro.app.core.model.solution.tutor.TutoringEndSummaryNote
import ai.cynotro.app.core.model.solution.tutor.TutoringEndSummaryStep
import ai.cynotro.app.socket.model.SocketMessage
import org.junit.Assert.assertEquals
import org.junit.Test

/** The tutoring screen's topic, "how to know" and summaries come from the streamed tutoring chunks. */
class TutoringSolutionBuilderTest {
    private fun chunk(path: List<IndexPathElement>, number: Int, text: String, solutionId: Int = 42) =
        SocketMessage.TutoringCompletionChunk(solutionId, path, number, text)

    /**
     * Builds a typed index path: Int arguments become Number, and every other argument must be a
     * String.
     */
    private fun path(vararg elements: Any) = elements.map { if (it is Int) Number(it) else StringValue(it as String) }

    @Test
    fun topicHowToKnowAndSummariesAreReadFromTheirPaths() {
        val builder = TutoringSolutionBuilder()
        // Path of end-summary step 1; the bare path carries the step's name, and adding "hint" or
        // "work" addresses those parts of the same step.
        val summary = arrayOf<Any>("tutoringEndSummary", "summarySteps", "step", 1)
        // Topic chunks arrive as 1 then 0 and still read "Linear equations". The chunk for
        // solution 7 is dropped.
        listOf(
            chunk(path("topic"), 1, " equations"),
            chunk(path("topic"), 0, "Linear"),
            chunk(path("howToKnow"), 0, "One unknown, no powers"),
            chunk(path("topic"), 2, " (other solution)", solutionId = 7),
            chunk(path("tutoringMidSummary", "work"), 0, "2x = 4"),
            chunk(path("tutoringMidSummary", "encouragementCorner"), 0, "Nice!"),
            chunk(path("tutoringEndSummary", "cynotroNotes", "mistake", 1), 0, "Dropped a sign"),
            chunk(path("tutoringEndSummary", "cynotroNotes", "reminder", 1), 0, "Check signs"),
            chunk(path(*summary), 0, "Isolate x"),
            chunk(path(*summary, "hint"), 0, "Undo the +3"),
            chunk(path(*summary, "work"), 0, "x = 2"),
        ).forEach { builder.processMessage(it, solutionId = 42) }

        with(builder.solution) {
            assertEquals("Linear equations", topicDescription)
            assertEquals("One unknown, no powers", topicHowToKnow)
            assertEquals("2x = 4", midSummaryWork)
            assertEquals("Nice!", midSummaryEncouragementCorner)
            // mistake 1 and reminder 1 share the number 1, so they form a single note.
            assertEquals(listOf(TutoringEndSummaryNote(mistake = "Dropped a sign", reminder = "Check signs")), endSummaryNotes)
            assertEquals(listOf(TutoringEndSummaryStep(stepNumber = 1, name = "Isolate x", hint = "Undo the +3", work = "x = 2")), endSummarySteps)
        }
    }
}
