package ai.cynotro.app.core.model.solution.indexedcontent

/**
 * Skipped positions stay "" until filled, so they add nothing to the joined text.
 */
class ChunkedString(
    private val chunks: ArrayList<String> = ArrayList()
) {
    /**
     * Adds or replaces a chunk at the specified index.
     * If the index is beyond the current size of the list,
     * the list is extended to accommodate the new chunk,
     * and unused indices are filled with empty strings ("").
     */
    fun addChunk(chunkIndex: Int, content: String) {
        if (chunkIndex < 0) return // Ignore negative indices.

        ensureChunkExists(chunkIndex)
        chunks[chunkIndex] = content
    }

    /**
     * Ensures that a chunk exists at the given index.
     * If not, the list is extended to accommodate it, filling gaps with empty strings.
     */
    private fun ensureChunkExists(chunkIndex: Int) {
        if (chunkIndex >= chunks.size) {
            // Example: with 1 chunk and index 3, fillerSize is 3, covering indices 1..3.
            val fillerSize = chunkIndex - chunks.size + 1
            chunks.addAll(List(fillerSize) { "" })
        }
    }

    /**
     * Same result as joined() with no range.
     */
    fun getContent(): String = chunks.joinToString(separator = "")

    /**
     * Returns all the [chunks] joined together
     *
     * @param [range] is the range of index to select.
     * If it is null, reversed or starts below zero, all [chunks] are joined;
     * otherwise it is clipped to the existing chunks.
     *
     *
     * ### Example:
     * ```kotlin
     * val text = ChunkedString()
     * text.addChunk(0, "Hello")
     * text.addChunk(1, ", ")
     * text.addChunk(2, "world")
     * text.addChunk(3, "!")
     *
     * println(text.joined()) // Output: "Hello, world!"
     * println(text.joined(0..2)) // Output: "Hello, world"
     * println(text.joined(1..3)) // Output: ", world!"
     * println(text.joined(5..10)) // Output: ""
     * println(text.joined(0.. 10)) // Output: "Hello, world!"
     * println(text.joined(0..1)) // Output: "Hello, "
     * println(text.joined(1..1)) // Output: ", "
     * println(text.joined(10..15)) // Output: ""
     * ```
     */
    fun joined(range: IntRange? = null): String {
        // Unlike ChunkedMedia.joined, a negative or reversed range selects everything here, not
        // nothing.
        return if (range != null && range.last >= range.first && range.first >= 0) {
            val endIndex = minOf(range.last, chunks.lastIndex)
            // Example: 5..10 over 4 chunks gives endIndex 3, below 5, so "".
            if (endIndex < range.first) "" else chunks.subList(range.first, endIndex + 1).joinToString(separator = "")
        } else {
            chunks.joinToString(separator = "")
        }
    }

    val isEmpty: Boolean
        get() = chunks.isEmpty()

    fun clear() {
        chunks.clear()
    }
}
