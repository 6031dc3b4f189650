/*
 * Feeds text chunks into IndexedContent under index paths with a position within each path. It
 * then reads them back through getItems with path patterns, fixing how chunks of one path join,
 * which order items come in and what an unmatched pattern gives.
 */
package ai.cynotro.app.core.model.solution.indexedcontent

import ai.cynotro.app.core.model.solution.indexedcontent.IndexPathElement.Number
import ai.cynotro.app.core.model.solution.indexedcontent.IndexPathElement.StringValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Streamed solution chunks land in items by index path; screens query them by pattern. */
class IndexedContentTest {
    @Test
    fun chunksJoinPerPathAndPatternsSelectItems() {
        val content = IndexedContent()
        // Step 2 is added before step 1, and step 1's chunk at position 1 before its chunk at 0.
        content.addChunk(listOf(StringValue("step"), Number(2)), 0, "second")
        content.addChunk(listOf(StringValue("step"), Number(1)), 1, " step")
        content.addChunk(listOf(StringValue("step"), Number(1)), 0, "first")
        content.addChunk(listOf(StringValue("topic")), 0, "algebra")

        // A bare "step" pattern matches both step paths but not "topic".
        val steps = content.getItems(listOf(IndexPathPatternElement.StringValue("step")))
        // Chunks join by position ("first" + " step"); items come in first-added order, so step 2
        // leads.
        assertEquals(listOf("second", "first step"), steps?.map { it.content })

        val first = content.getItems(
            listOf(IndexPathPatternElement.StringValue("step"), IndexPathPatternElement.NumberRange(1..1))
        )
        assertEquals(listOf("first step"), first?.map { it.content })
        // An unmatched pattern yields null, not an empty list.
        assertNull(content.getItems(listOf(IndexPathPatternElement.StringValue("answers"))))
    }
}
