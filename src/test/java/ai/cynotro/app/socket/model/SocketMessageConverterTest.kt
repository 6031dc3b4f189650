/*
 * Checks how SocketMessageConverter turns single server frames into SocketMessage values in three
 * groups: solve-flow events, quota-limit events and error events. A missing required id, or a
 * reset timestamp in an unexpected shape, makes convert return null. An event name the converter
 * does not know makes it throw SerializationException, so a caller has to handle both outcomes.
 */
package ai.cynotro.app.socket.model

import java.time.LocalDateTime
import kotlinx.serialization.SerializationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/** Server frames of the solve flow, the limits and the errors, as the screens receive them. */
class SocketMessageConverterTest {
    private fun convert(frame: String) = SocketMessageConverter().convert(frame)

    @Test
    fun solveFlowFramesCarryTheIdsTheCropAndSolutionScreensKeep() {
        // The snap-created frame keeps both the numeric snapId and the string solverTaskId.
        assertEquals(
            SocketMessage.SnapCreated(snapId = 7, solverTaskId = "task-1"),
            convert("""{"studd:event":"snap-created","snapId":7,"solverTaskId":"task-1"}""")
        )
        assertEquals(
            SocketMessage.IncorrectLensChoice(snapId = 7, lensSlug = "chemistry"),
            convert("""{"studd:event":"incorrect-lens-choice","snapId":7,"lensSlug":"chemistry"}""")
        )
        // SnapAccepted is an object without fields, so any snap-accepted frame converts to that
        // same instance.
        assertEquals(SocketMessage.SnapAccepted, convert("""{"studd:event":"snap-accepted"}"""))
        // The frame's requestId is ignored; only solutionId is kept.
        assertEquals(
            SocketMessage.SolutionCreated(42),
            convert("""{"studd:event":"solution-created","solutionId":42,"requestId":"r-1"}""")
        )
        assertEquals(
            SocketMessage.ContextNeeded(solutionId = 42, solverTaskId = "task-1"),
            convert("""{"studd:event":"math-context-needed","solutionId":42,"solverTaskId":"task-1"}""")
        )
        // The solutionType string "vocab" maps to SolutionType.VOCAB.
        assertEquals(
            SocketMessage.AnsweringEnd(42, SocketMessage.SolutionType.VOCAB),
            convert("""{"studd:event":"ai-answering-end","solutionId":42,"solutionType":"vocab"}""")
        )
        // A frame without the id its event needs is dropped.
        assertNull(convert("""{"studd:event":"solution-created"}"""))
    }

    @Test
    fun limitFramesCarryTheCountsAndTheResetTimeInUtc() {
        assertEquals(
            SocketMessage.OverCharacterLimit(characterCount = 1200, characterLimit = 1000),
            convert("""{"studd:event":"over-character-limit","characterCount":1200,"characterLimit":1000}""")
        )
        // The reset time is a space-separated timestamp with microseconds and an offset, converted
        // to UTC: 14:30 at +02:00 becomes 12:30.
        assertEquals(
            SocketMessage.OverMessageLimit(20, 20, LocalDateTime.of(2025, 3, 1, 12, 30)),
            convert(
                """{"studd:event":"over-message-limit","messageCount":20,"messageLimit":20,""" +
                    """"nextResetTimestamp":"2025-03-01 14:30:00.000000+02:00"}"""
            )
        )
        // A reset time in another shape drops the frame.
        assertNull(
            convert(
                """{"studd:event":"over-message-limit","messageCount":20,"messageLimit":20,""" +
                    """"nextResetTimestamp":"2025-03-01T14:30:00Z"}"""
            )
        )
    }

    @Test
    fun errorFramesMapToTheErrorTypeTheDialogsShow() {
        fun error(event: String) = convert("""{"studd:event":"$event"}""")
        // completion-stream-error maps to the generic SOLUTION_ERROR.
        assertEquals(SocketMessage.ServerError(SolutionErrorType.SOLUTION_ERROR), error("completion-stream-error"))
        assertEquals(
            SocketMessage.ServerError(SolutionErrorType.UPLOAD_RECEIVER_ERROR),
            error("S3_UPLOAD_RECEIVER_MISSING_SOLUTION_ID")
        )
        assertEquals(
            SocketMessage.ServerError(SolutionErrorType.NO_EXTRACTED_TEXT),
            error("S3_UPLOAD_RECEIVER_NO_EXTRACTED_TEXT")
        )
        // CREATE_OPENAI_CHAT_ERROR maps to SOCKET_EVENT_RECEIVER_ERROR rather than SOLUTION_ERROR.
        assertEquals(
            SocketMessage.ServerError(SolutionErrorType.SOCKET_EVENT_RECEIVER_ERROR),
            error("CREATE_OPENAI_CHAT_ERROR")
        )
        // profanity-detected is a message of its own, not a ServerError.
        assertEquals(SocketMessage.ProfanityDetected, error("profanity-detected"))
        // An event the app does not know fails decoding; the data source logs and drops it.
        assertThrows(SerializationException::class.java) { error("brand-new-event") }
    }
}
