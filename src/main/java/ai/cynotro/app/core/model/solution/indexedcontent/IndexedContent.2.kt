package ai.cynotro.app.core.model.solution.indexedcontent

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
    // Matching items keep their order from items.
    val items = this.items.filter { matches(pattern, it.indexPath) }
    // An empty match list is returned as null, so callers never receive an empty list.
    return if (items.isNotEmpty()) items else null
}
