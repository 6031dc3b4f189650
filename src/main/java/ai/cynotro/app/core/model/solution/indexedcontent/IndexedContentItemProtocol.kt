package ai.cynotro.app.core.model.solution.indexedcontent

import ai.cynotro.app.core.model.solution.stem.Media

/**
 * Protocol for a single item reported by [IndexedContentProtocol].
 */
public interface IndexedContentItemProtocol {
    /**
     * the path of this item
     */
    public val indexPath: List<IndexPathElement>

    /**
     * textual content
     */
    public val content: String?

    /**
     * tags assigned to this item
     */
    public val tags: Map<String, IndexPathTagValue>

    /**
     * media
     */
    public val mediaContent: Media?
}
