package ai.cynotro.app.core.model.solution.indexedcontent

import ai.cynotro.app.core.model.solution.stem.Media

/**
 * Interface for all indexed contents
 */
public interface IndexedContentProtocol<ItemType : IndexedContentItemProtocol> {
    /**
     * All items available in this index
     */
    public val items: List<ItemType>

    /**
     * Stores a textual chunk for the specified path.
     *
     * @param indexPath the path to the chunk
     * @param chunkNumberForIndexPath the number of this chunk for the path
     * @param content the content associated with this chunk
     */
    public fun addChunk(indexPath: List<IndexPathElement>, chunkNumberForIndexPath: Int, content: String)

    /**
     * Stores a media chunk for the specified path.
     *
     * @param indexPath the path to the chunk
     * @param chunkNumberForIndexPath the number of this chunk for the path
     * @param content the content associated with this chunk
     */
    public fun addChunk(indexPath: List<IndexPathElement>, chunkNumberForIndexPath: Int, content: Media)

    /**
     * Adds arbitrary metadata to an [IndexPathElement].
     *
     * @param indexPath the path to the chunk
     * @param tags the metadata
     */
    public fun addTag(indexPath: List<IndexPathElement>, tags: Map<String, IndexPathTagValue>)
}
