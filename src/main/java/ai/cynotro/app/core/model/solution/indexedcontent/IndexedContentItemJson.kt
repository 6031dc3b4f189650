package ai.cynotro.app.core.model.solution.indexedcontent

import ai.cynotro.app.core.model.solution.stem.Media
import kotlinx.serialization.Serializable

/**
 * An [IndexedContentItemProtocol] that is serializable to JSON.
 *
 * @property indexPath the path of this item
 * @property content textual content
 * @property tags tags assigned to the item
 * @property media media items belonging to this item
 */
@Serializable
public data class IndexedContentItemJson(
    override val indexPath: List<IndexPathElement>,
    override val content: String? = null,
    override val tags: Map<String, IndexPathTagValue>,
    val media: List<MediaItem>,
    override val mediaContent: Media? = null,
) : IndexedContentItemProtocol
