package ai.cynotro.app.core.model.solution.indexedcontent

import ai.cynotro.app.core.model.solution.stem.Media

/**
 * Chunks are addressed by position, so they may arrive out of order. Skipped positions stay
 * Media.Empty until filled.
 */
class ChunkedMedia(
    private val chunks: ArrayList<Media> = ArrayList()
) {
    /**
     * Adds or replaces a chunk at the specified index.
     * The list is automatically expanded if necessary, filling gaps with `Media.Empty`.
     */
    fun addChunk(chunkIndex: Int, content: Media) {
        if (chunkIndex < 0) return // Ignore negative indices.

        ensureChunkExists(chunkIndex)
        chunks[chunkIndex] = content
    }

    /**
     * Ensures that a chunk exists at the given index.
     * If not, the list is extended to accommodate it, creating `Media.Empty` placeholders for any gaps.
     */
    private fun ensureChunkExists(chunkIndex: Int) {
        if (chunkIndex >= chunks.size) {
            // Example: with 2 chunks and index 4, fillerSize is 3, covering indices 2..4, and
            // index 4 is then overwritten.
            val fillerSize = chunkIndex - chunks.size + 1
            chunks.addAll(List(fillerSize) { Media.Empty })
        }
    }

    /**
     * filterNotNull returns a new list, so callers never hold the live chunks.
     */
    fun getItems(): List<Media> = chunks.filterNotNull()
    fun joinedText(): String = getItems().filterIsInstance<Media.Text>().joinToString(separator = "") { it.text }

    /**
     * Filler chunks count, so this is false after any non-negative addChunk.
     */
    val isEmpty: Boolean
        get() = chunks.isEmpty()

    fun clear() {
        chunks.clear()
    }

    /**
     * Returns the [chunks] in [range] (all of them if [range] is null) joined into one [Media].
     *
     * The range is clipped to the existing chunks; a negative or reversed range selects nothing.
     * Returns null if nothing is selected, the last selected item if any of them is not
     * [Media.Text], and otherwise a single [Media.Text] holding the concatenated texts.
     */
    fun joined(range: IntRange? = null): Media? {
        val slice = getSlice(range).filterNotNull()
        if (slice.isEmpty()) return null
        // The last item can be a Media.Empty filler.
        if (slice.any { it !is Media.Text }) return slice.last()
        return Media.Text(slice.filterIsInstance<Media.Text>().joinToString(separator = "") { it.text })
    }

    private fun getSlice(range: IntRange?): List<Media?> {
        if (range == null) return chunks
        if (range.first < 0 || range.last < range.first) return emptyList()
        // lastIndex is -1 when there are no chunks, so the next check then returns nothing.
        val endIndex = minOf(range.last, chunks.lastIndex)
        if (endIndex < range.first) return emptyList()

        return chunks.subList(range.first, endIndex + 1)
    }
}
