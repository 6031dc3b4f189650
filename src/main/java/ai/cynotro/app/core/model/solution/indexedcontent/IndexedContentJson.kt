package ai.cynotro.app.core.model.solution.indexedcontent

import ai.cynotro.app.core.model.solution.stem.Media
import kotlinx.serialization.Serializable

/**
 * Read-only [IndexedContentProtocol] that can be serialized to JSON.
 */
@Serializable
public data class IndexedContentJson(
    override val items: List<IndexedContentItemJson>,
) : IndexedContentProtocol<IndexedContentItemJson> {
    /**
     * Does nothing.
     * @suppress implementation detail
     */
    override fun addChunk(
        indexPath: List<IndexPathElement>,
        chunkNumberForIndexPath: Int,
        content: Media,
    ) {
        // no-op
    }

    /**
     * Does nothing.
     * @suppress implementation detail
     */
    override fun addChunk(indexPath: List<IndexPathElement>, chunkNumberForIndexPath: Int, content: String) = Unit

    /**
     * Does nothing.
     * @suppress implementation detail
     */
    override fun addTag(indexPath: List<IndexPathElement>, tags: Map<String, IndexPathTagValue>) = Unit
}
