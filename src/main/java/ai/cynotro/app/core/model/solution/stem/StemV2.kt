package ai.cynotro.app.core.model.solution.stem

import ai.cynotro.app.core.model.solution.indexedcontent.IndexPathPatternElement
import ai.cynotro.app.core.model.solution.indexedcontent.IndexedContent
import ai.cynotro.app.core.model.solution.indexedcontent.getItems
import ai.cynotro.app.core.model.solution.indexedcontent.numberForSlug
import ai.cynotro.app.core.model.solution.indexedcontent.numberForTag

/**
 * Every getter re-reads indexedContent and nothing is cached, so reassigning it changes all later
 * results.
 */
data class StemV2(
    var indexedContent: IndexedContent = IndexedContent(),
) {
    /**
     * All items in the Stem including the assumptions, highlevel overview, high level steps and steps in that order.
     * Nested high level steps are added where they should come in the list, directly before their first sub-step, not in numerical order.
     */
    fun getItems(): List<StemV2Item> {
        val items = mutableListOf<StemV2Item>()
        val assumptions = getAssumptions()
        if (assumptions != null) {
            items.add(StemV2Item.Assumptions(assumptions))
        }
        // Keyed by num, so a duplicate num keeps only the later high level step.
        val highLevelSteps = mutableMapOf<Int, StemV2HighLevelStep>()
        getHighLevelSteps()?.let {
            items.add(StemV2Item.HighLevelOverview(it))
            for (hls in it) {
                highLevelSteps[hls.num] = hls
            }
        }
        getSteps()?.let {
            for (step in it) {
                // High level steps 1 and 2, with steps 1 and 2 at level 1 and step 3 at level 2,
                // give HighLevelStep 1, Step 1, Step 2, HighLevelStep 2, Step 3. A level with no
                // matching high level step adds no heading. Unreferenced high level steps appear
                // only in the overview.
                val highLevelStepNum = step.level
                if (highLevelStepNum != null) {
                    // Check if we need to add a high level step
                    highLevelSteps[highLevelStepNum]?.let { nested ->
                        items.add(StemV2Item.HighLevelStep(nested))
                        // Remove so that we don't add it again
                        highLevelSteps.remove(highLevelStepNum)
                    }
                }
                items.add(StemV2Item.Step(step))
            }
        }
        return items
    }

    /**
     * The content of the first item under the 'assumptions' path, if any.
     */
    fun getAssumptions(): String? = indexedContent.getItems(listOf(IndexPathPatternElement.StringValue("assumptions")))?.firstOrNull()?.content

    fun getHighLevelSteps(): List<StemV2HighLevelStep>? =
        indexedContent
            // Get all items with the 'highLevelStep' slug type
            .getItems(
                listOf(
                    IndexPathPatternElement.StringValue("highLevelApproach"),
                    IndexPathPatternElement.StringValue("highLevelStep"),
                    IndexPathPatternElement.Number(null),
                ),
            )
            // Convert to the stem type
            ?.mapIndexed { index, item ->
                // If we don't have a number, use the index as a backup
                val stepNum =
                    item.indexPath.numberForSlug("highLevelStep")
                        ?: (index + 1)
                // The fallback number is the 1-based position before sorting, so it can equal
                // another item's explicit number.
                StemV2HighLevelStep(
                    num = stepNum,
                    title = item.content ?: "",
                )
            }?.sortedBy { it.num }

    fun getSteps(): List<StemV2Step>? =
        indexedContent
            // Get all items within the 'step' slug type
            .getItems(listOf(IndexPathPatternElement.StringValue("step")))
            // Convert to the stem type
            ?.mapIndexed { index, item ->
                // If we don't have a number, use the index as a backup
                val stepNum =
                    item.indexPath.numberForSlug("step")
                        ?: (index + 1)
                // A step without media content gets Media.Empty. Its level is null when there is
                // no "level" tag, so no heading goes before it.
                StemV2Step(
                    num = stepNum,
                    content = item.mediaContent ?: Media.Empty,
                    level = item.tags.numberForTag("level"),
                )
            }?.sortedBy { it.num }

    fun getTopicDescription(): String? =
        indexedContent
            .getItems(listOf(IndexPathPatternElement.StringValue("topic")))
            ?.firstOrNull()
            ?.content

    fun getTopicHowToKnow(): String? =
        indexedContent
            .getItems(listOf(IndexPathPatternElement.StringValue("howToKnow")))
            ?.firstOrNull()
            ?.content
}
