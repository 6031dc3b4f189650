/*
 * Feeds NonStemSolutionBuilder a mix of messages for solution 42, including chunks out of order
 * and one chunk from solution 7. It checks that only solution 42's chunks are joined, sorted by
 * chunk number, and that AnsweringEnd marks the solution finished.
 */
package ai.cynotro.app.feature.camera.ui.solution.nonstem.mapper

import ai.cynotro.app.socket.model.SocketMessage
import ai.cynotro.app.socket.model.SocketMessageConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The magic/biology answer is the snapSolution chunks of its own solution, joined in chunk order. */
class NonStemSolutionBuilderTest {
    /**
     * Each chunk is parsed from JSON text by SocketMessageConverter, and !! fails the test at once
     * if the conversion yields null.
     */
    private fun chunk(solutionId: Int, number: Int, text: String) = SocketMessageConverter().convert(
        """{"studd:event":"completion-chunk","messagesKey":"snapSolution","solutionId":$solutionId,"chunkNumber":$number,""" +
            """"chatEvent":{"choices":[{"delta":{"content":"$text"}}]}}"""
    )!!

    @Test
    fun snapSolutionChunksOfThisSolutionAreJoinedInOrder() {
        val builder = NonStemSolutionBuilder()
        listOf(
            SocketMessage.SolutionCreated(42),
            chunk(42, 1, " is a noble gas."),
            chunk(42, 0, "Neon"),
            chunk(7, 2, " (another snap)"),
            SocketMessage.AnsweringEnd(42, null),
        ).forEach { builder.processMessage(it, solutionId = 42) }

        assertEquals("Neon is a noble gas.", builder.solution.solution)
        assertTrue(builder.solution.isFinished)
    }
}
