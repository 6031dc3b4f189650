/*
 * Turns an IndexedContent tree into the ordered items a stem shows: observations, a high-level
 * overview, detailed steps with their high-level headers, and a closing solution step. getItems
 * drives the flow by calling getObservations, getHighLevelSteps, getSteps and getSolution. Each of
 * these queries the tree by an index path pattern and converts what matches. Steps and
 * observations are ordered by the numbers in their index paths, and getSolution reruns getSteps so
 * its number and level continue after the last step.
 */
package ai.cynotro.app.core.model.solution.stem

import ai.cynotro.app.core.model.solution.indexedcontent.IndexPathPatternElement as PatternElement
import ai.cynotro.app.core.model.solution.indexedcontent.IndexedContent
import ai.cynotro.app.core.model.solution.indexedcontent.getItems
import ai.cynotro.app.core.model.solution.indexedcontent.numberForSlug
import ai.cynotro.app.core.model.solution.indexedcontent.numbers

data class StemV3(var indexedContent: IndexedContent = IndexedContent()) {
    companion object {
        /**
         * Fixed headings that replace the stored text of observations numbered 1 and 2.
         */
        val WHAT_IS_THIS_ASKING_TITLE = "What is this asking"
        val WATCH_OUT_TITLE = "watch out"
    }

    fun getItems(): List<StemV2Item> {
        val stemItems: MutableList<StemV2Item> = mutableListOf()
        val observations = getObservations()
        if (observations != null) {
            stemItems.add(StemV2Item.Observations(observations))
        }

        // Keyed by high-level step number, so a duplicate number keeps the later step. Entries are
        // removed once emitted, so each header appears at most once.
        val highLevelStepMap = mutableMapOf<Int, StemV2HighLevelStep>()
        getHighLevelSteps()?.let { highLevelSteps ->
            stemItems.add(StemV2Item.HighLevelOverview(highLevelSteps))
            highLevelSteps.forEach { highLevelStep ->
                highLevelStepMap[highLevelStep.num] = highLevelStep
            }
        }

        getSteps()?.let { steps ->
            steps.forEach { step ->
                step.level?.let { highLevelStep ->
                    if (highLevelStep in highLevelStepMap) {
                        // Inserts a header before the first step of its level. For example, steps
                        // with levels 1, 1, 2 give header 1, step, step, header 2, step. Levels
                        // with no matching high-level step get no header.
                        highLevelStepMap[highLevelStep]?.let { highLevelStep ->
                            stemItems.add(StemV2Item.HighLevelStep(highLevelStep))
                            highLevelStepMap.remove(highLevelStep.num)
                        }
                    }
                }
                stemItems.add(StemV2Item.Step(step))
            }
        }

        // The solution always comes last, numbered one past the steps.
        getSolution()?.let { solution ->
            stemItems.add(StemV2Item.Step(solution))
        }

        return stemItems
    }

    fun getObservations(): List<StemV3Observation>? {
        val observationContent = indexedContent.getItems(
            listOf(PatternElement.StringValue("observations"), PatternElement.StringValue("observationsBody"), PatternElement.StringValue("observation"), PatternElement.Number(null))
        ) ?: emptyList()

        val observationTitle = indexedContent.getItems(
            listOf(PatternElement.StringValue("observations"), PatternElement.StringValue("observationsBody"), PatternElement.StringValue("observation"), PatternElement.Number(null), PatternElement.StringValue("observationBody"))
        ) ?: emptyList()

        // Maps each observation number to its observationBody text, using the last number in the
        // body's path as the key.
        val titleItems = mutableMapOf<Int, String>()
        observationTitle.forEach { titleItem ->
            titleItem.indexPath.numbers().lastOrNull()?.let {
                titleItems[it] = titleItem.content ?: ""
            }
        }

        // Only entries whose path has exactly four elements, the observation nodes themselves, are
        // kept.
        return observationContent.filter { it.indexPath.size == 4 }
            .sortedWith { first, second ->
                val firstNumbers = first.indexPath.numbers()
                val secondNumbers = second.indexPath.numbers()
                val minSize = minOf(firstNumbers.size, secondNumbers.size)

                // Compares path numbers pairwise. On a tie the shorter path sorts first, so [1]
                // precedes [1,2] and [1,3] precedes [2,1].
                for (i in 0 until minSize) {
                    val comparison = firstNumbers[i].compareTo(secondNumbers[i])
                    if (comparison != 0) {
                        return@sortedWith comparison
                    }
                }

                return@sortedWith firstNumbers.size.compareTo(secondNumbers.size)
            }
            .mapNotNull {
                val index = it.indexPath.numbers().lastOrNull()
                val title = titleItems[index]
                // Observations without a body are dropped. The body becomes the second field. The
                // heading is a fixed title for numbers 1 and 2, and the node's own content
                // otherwise, so observation 1 with body "x" gives ("What is this asking", "x").
                if (index != null && title != null) {
                    val titleText = when (index) {
                        1 -> WHAT_IS_THIS_ASKING_TITLE
                        2 -> WATCH_OUT_TITLE
                        else -> it.content ?: ""
                    }
                    StemV3Observation(titleText, title)
                } else {
                    null
                }
            }
    }

    fun getHighLevelSteps(): List<StemV2HighLevelStep>? {
        // Uses the number that follows overviewHighLevelStep in the path, falling back to the
        // 1-based position in the returned list, then sorts by that number.
        return indexedContent.getItems(
            listOf(PatternElement.StringValue("steps"), PatternElement.StringValue("stepsBody"), PatternElement.StringValue("overviewHighLevelStep"), PatternElement.Number(null))
        )?.mapIndexed { index, item ->
            StemV2HighLevelStep(item.indexPath.numberForSlug("overviewHighLevelStep") ?: index + 1, item.content ?: "")
        }?.sortedBy { it.num }
    }

    fun getSteps(): List<StemV2Step>? {
        // Sorted by path numbers as observations are, then renumbered 1..n in that order
        // regardless of gaps. The level is the first path number, the enclosing high-level step,
        // and defaults to 1.
        return indexedContent.getItems(
            listOf(PatternElement.StringValue("steps"), PatternElement.StringValue("stepsBody"), PatternElement.StringValue("highLevelStep"), PatternElement.Number(null), PatternElement.StringValue("step"), PatternElement.Number(null), PatternElement.StringValue("stepContent"))
        )?.sortedWith { first, second ->
            val firstNumbers = first.indexPath.numbers()
            val secondNumbers = second.indexPath.numbers()
            val minSize = minOf(firstNumbers.size, secondNumbers.size)

            for (i in 0 until minSize) {
                val comparison = firstNumbers[i].compareTo(secondNumbers[i])
                if (comparison != 0) {
                    return@sortedWith comparison
                }
            }

            return@sortedWith firstNumbers.size.compareTo(secondNumbers.size)
        }?.mapIndexed { index, item ->
            StemV2Step(index + 1, item.mediaContent ?: Media.Empty, item.indexPath.numbers().firstOrNull() ?: 1)
        }
    }

    fun getSolution(): StemV2Step? {
        // Recomputes the steps so the solution follows them. With three steps whose last has level
        // 2, it becomes step 4 at level 2; with no steps, it becomes step 1 at level 1.
        val sortedSteps = getSteps()
        val nextStepNum = sortedSteps?.size ?: 0
        val level = sortedSteps?.lastOrNull()?.level ?: 1

        // Only the first solution match is used. When nothing matches, this returns null and
        // getItems adds no solution item.
        return indexedContent.getItems(
            listOf(PatternElement.StringValue("solution"), PatternElement.StringValue("solutionBody"))
        )?.firstOrNull()?.let {
            StemV2Step(nextStepNum + 1, it.mediaContent ?: Media.Empty, level)
        }
    }
}
