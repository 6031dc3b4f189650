package ai.cynotro.app.data

/**
 * A simple class to hold onto an array of chunks added in non-sequential order, and
 * then join them together at the end.
 */
class ChunkedString(private val chunks: MutableList<String> = mutableListOf()) {

    fun addChunk(number: Int, content: String) {
        // Negative chunk numbers are dropped silently.
        if (number < 0) { return }
        ensureChunkExists(number)
        chunks[number] = content
    }

    private fun ensureChunkExists(chunkIndex: Int) {
        // Pads gaps with empty strings so chunks can arrive out of order: chunk 2 into an empty
        // list gives ["", "", content].
        while (chunkIndex >= chunks.size) {
            chunks.add("")
        }
    }

    /**
     * The range is inclusive; a negative bound on either end joins all chunks.
     */
    fun joined(inRange: IntRange? = null) = if (inRange == null) {
        chunks.joinToString(separator = "")
    } else if (inRange.last < 0 || inRange.first < 0) {
        chunks.joinToString(separator = "")
    }else {
        chunks.subList(inRange.first, inRange.last+1).joinToString(separator = "")
    }

    val isEmpty: Boolean
        get() = chunks.isEmpty()

    fun clear() = chunks.clear()
}
