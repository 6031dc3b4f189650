/*
 * Holds one index path's tags and chunked media. Text chunks are wrapped as text media in the same
 * store, and both content views are recomputed from it on each read.
 */
package ai.cynotro.app.core.model.solution.indexedcontent

import ai.cynotro.app.core.model.solution.stem.Media

data class IndexedContentItem(
    override val indexPath: List<IndexPathElement>,
    override val tags: MutableMap<String, IndexPathTagValue> = mutableMapOf(),
    private var chunkedMedia: ChunkedMedia = ChunkedMedia()
) : IndexedContentItemProtocol {
    override val content: String
        get() = chunkedMedia.joinedText()

    override val mediaContent: Media?
        get() = chunkedMedia.joined()

    fun addChunk(chunkNumber: Int, content: String) {
        chunkedMedia.addChunk(chunkNumber, Media.Text(content))
    }

    fun addChunk(chunkNumber: Int, content: Media) {
        chunkedMedia.addChunk(chunkNumber, content)
    }

    /**
     * Existing keys are overwritten by the new values.
     */
    fun addTags(newTags: Map<String, IndexPathTagValue>) {
        tags.putAll(newTags)
    }

}
