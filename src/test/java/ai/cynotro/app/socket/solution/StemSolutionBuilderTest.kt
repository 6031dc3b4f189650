/*
 * Feeds StemSolutionBuilder a sequence of SocketMessages, passing solution 42 to processMessage,
 * and checks the flat stemV2Content list it builds. Chunks are joined in chunk-number order within
 * each index path, whatever their arrival order. Level tags attach to their step. Frames whose
 * solutionId is not 42 are dropped, and AnsweringEnd marks the solution finished.
 */
package ai.cynotro.app.socket.solution

import ai.cynotro.app.core.model.solution.indexedcontent.IndexPathElement
import ai.cynotro.app.core.model.solution.indexedcontent.IndexPathElement.Number
import ai.cynotro.app.core.model.solution.indexedcontent.IndexPathElement.StringValue
import ai.cynotro.app.core.model.solution.indexedcontent.IndexPathTagValue
import ai.cynotro.app.core.model.solution.stem.Media
import ai.cynotro.app.core.model.solution.stem.StemV2HighLevelStep
import ai.cynotro.app.core.model.solution.stem.StemV2Item
import ai.cynotro.app.core.model.solution.stem.StemV2Step
import ai.cynotro.app.socket.model.SocketMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The STEM solution screen shows the steps the builder folds from the streamed v2 frames. */
class StemSolutionBuilderTest {
    private fun chunk(path: List<IndexPathElement>, number: Int, text: String, solutionId: Int = 42) =
        SocketMessage.StemCompletionChunkV2(solutionId, path, number, text)

    @Test
    fun v2ChunksAndLevelTagsBuildStepsUnderTheirHighLevelStep() {
        val builder = StemSolutionBuilder()
        val step1 = listOf(StringValue("step"), Number(1))
        val step2 = listOf(StringValue("step"), Number(2))
        // Step 1's chunks arrive as 1 before 0, yet the builder joins them by chunk number into
        // "Subtract 3 from both sides".
        listOf(
            SocketMessage.SolutionCreated(42),
            chunk(listOf(StringValue("highLevelApproach"), StringValue("highLevelStep"), Number(1)), 0, "Isolate x"),
            SocketMessage.StemCompletionTagV2(42, step1, mapOf("level" to IndexPathTagValue.Number(1))),
            chunk(step1, 1, " from both sides"),
            chunk(step1, 0, "Subtract 3"),
            chunk(step2, 0, "x = 2"),
            chunk(step2, 0, "another solution's step", solutionId = 99),
            SocketMessage.AnsweringEnd(42, null),
        ).forEach { builder.processMessage(it, solutionId = 42) }

        val highLevelStep = StemV2HighLevelStep(1, "Isolate x")
        // The one high-level step yields an overview item listing it and an item of its own, both
        // ahead of the steps. Step 2 got no tag, so its level is null, and the chunk from solution
        // 99 added nothing to it.
        assertEquals(
            listOf(
                StemV2Item.HighLevelOverview(listOf(highLevelStep)),
                StemV2Item.HighLevelStep(highLevelStep),
                StemV2Item.Step(StemV2Step(1, Media.Text("Subtract 3 from both sides"), level = 1)),
                StemV2Item.Step(StemV2Step(2, Media.Text("x = 2"), level = null)),
            ),
            builder.solution.stemV2Content
        )
        assertTrue(builder.solution.isFinished)
    }
}
