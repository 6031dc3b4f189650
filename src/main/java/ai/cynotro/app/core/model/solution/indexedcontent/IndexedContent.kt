/*
 * Groups content by index path. The first chunk or tag sent for a path creates its item, and later
 * calls for that path are routed to the same item. A free function then selects items whose paths
 * match a pattern.
 */
package ai.cynotro.app.core.model.solution.indexedcontent

import ai.cynotro.app.core.model.solution.stem.Media

data class IndexedContent(
    override var items: MutableList<IndexedContentItem> = mutableListOf()
) : IndexedContentProtocol<IndexedContentItem> {
    override fun addChunk(indexPath: List<IndexPathElement>, chunkNumberForIndexPath: Int, content: String) {
        val idx = idxForIndexPath(indexPath)
        items[idx].addChunk(chunkNumberForIndexPath, content)
    }

    override fun addChunk(indexPath: List<IndexPathElement>, chunkNumberForIndexPath: Int, content: Media) {
        val idx = idxForIndexPath(indexPath)
        items[idx].addChunk(chunkNumberForIndexPath, content)
    }

    override fun addTag(indexPath: List<IndexPathElement>, tags: Map<String, IndexPathTagValue>) {
        val idx = idxForIndexPath(indexPath)
        items[idx].addTags(tags)
    }

    /**
     * Finds a path by linear search using element-wise list equality, or appends a new item.
     * Example: with no items, the first call adds one and returns 0, and a repeat call for that
     * path finds it at 0.
     */
    private fun idxForIndexPath(indexPath: List<IndexPathElement>): Int {
        val idx = items.indexOfFirst { i -> i.indexPath == indexPath }
        return if (idx != -1) {
            idx
        } else {
            items.add(IndexedContentItem(indexPath))
            items.size - 1
        }
    }

}

/**
 * Given a pattern, looks up items that match it.
 *
 * @receiver [IndexedContentProtocol] to get items from
 * @param pattern `IndexPathPattern` to query for
 * @return `List<IndexedContentItemProtocol>`, or `null` if no items match the pattern
 */
@Suppress("Unused")
public fun <ItemType : IndexedContentItemProtocol> IndexedContentProtocol<ItemType>.getItems(
    pattern: List<IndexPathPatternElement>,
): List<IndexedContentItemProtocol>? {
    val items = this.items.filter { pattern.matches(it.indexPath) }
    // Returns null, not an empty list, when nothing matches.
    return if (items.isNotEmpty()) items else null
}
