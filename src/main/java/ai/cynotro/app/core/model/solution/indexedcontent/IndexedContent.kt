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

    /**
     * Tags merge into the item, and a repeated key takes the newer value.
     */
    override fun addTag(indexPath: List<IndexPathElement>, tags: Map<String, IndexPathTagValue>) {
        val idx = idxForIndexPath(indexPath)
        items[idx].addTags(tags)
    }

    /**
     * Items are matched by whole-path equality. An unseen path appends a new item, so items keep
     * first-seen order and hold one entry per path. Each lookup is a linear scan.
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
