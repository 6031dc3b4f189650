/*
 * Reads tutoring text out of an IndexedContent by fixed key paths and returns it as typed values.
 * Every accessor calls getItems with a path of string keys, plus a 1-based number for repeating
 * parts, and keeps only the content of the first match. The two end-summary readers walk the
 * numbers 1, 2, 3 and so on, and stop at the first number where any required piece is missing, so
 * entries after a gap are never read. Each method returns null, rather than an empty list or
 * value, when nothing is found. Because indexedContent is a var, results reflect whatever content
 * is assigned at call time.
 */
package ai.cynotro.app.core.model.solution.tutor

import ai.cynotro.app.core.model.solution.indexedcontent.IndexPathPatternElement
import ai.cynotro.app.core.model.solution.indexedcontent.IndexedContent
import ai.cynotro.app.core.model.solution.indexedcontent.getItems

class TutoringV1(
    var indexedContent: IndexedContent = IndexedContent(),
) {
    /**
     * Pairs mistake N with reminder N under tutoringEndSummary/cynotroNotes. Example: with
     * mistakes 1 to 3 and reminders 1 and 2, the loop builds two notes and stops at 3 because
     * reminder 3 is missing, so mistake 3 is dropped.
     */
    fun getEndSummaryNotes(): List<TutoringEndSummaryNote>? {
        val result = mutableListOf<TutoringEndSummaryNote>()
        // Numbering starts at 1, so an item stored under number 0 is never read.
        var i = 1
        while (true) {
            val mistake = indexedContent
                .getItems(
                    listOf(
                        IndexPathPatternElement.StringValue("tutoringEndSummary"),
                        IndexPathPatternElement.StringValue("cynotroNotes"),
                        IndexPathPatternElement.StringValue("mistake"),
                        IndexPathPatternElement.Number(i)
                    )
                )?.firstOrNull()?.content ?: break

            val reminder = indexedContent
                .getItems(
                    listOf(
                        IndexPathPatternElement.StringValue("tutoringEndSummary"),
                        IndexPathPatternElement.StringValue("cynotroNotes"),
                        IndexPathPatternElement.StringValue("reminder"),
                        IndexPathPatternElement.Number(i)
                    )
                )?.firstOrNull()?.content ?: break

            result.add(TutoringEndSummaryNote(
                mistake = mistake,
                reminder = reminder
            ))

            i += 1
        }

        // takeIf turns an empty list into null, so callers get null when even number 1 is
        // incomplete.
        return result.takeIf { it.isNotEmpty() }
    }

    /**
     * Each step needs three items: its name at step/N, and its hint and work at step/N/hint and
     * step/N/work. If any of the three is missing the loop ends, so one step without a hint cuts
     * off every later step.
     */
    fun getEndSummarySteps(): List<TutoringEndSummaryStep>? {
        val result = mutableListOf<TutoringEndSummaryStep>()

        var i = 1
        while (true) {
            val name = indexedContent.getItems(
                listOf(
                    IndexPathPatternElement.StringValue("tutoringEndSummary"),
                    IndexPathPatternElement.StringValue("summarySteps"),
                    IndexPathPatternElement.StringValue("step"),
                    IndexPathPatternElement.Number(i)
                )
            )?.firstOrNull()?.content ?: break

            val hint = indexedContent.getItems(
                listOf(
                    IndexPathPatternElement.StringValue("tutoringEndSummary"),
                    IndexPathPatternElement.StringValue("summarySteps"),
                    IndexPathPatternElement.StringValue("step"),
                    IndexPathPatternElement.Number(i),
                    IndexPathPatternElement.StringValue("hint")
                )
            )?.firstOrNull()?.content ?: break

            val work = indexedContent.getItems(
                listOf(
                    IndexPathPatternElement.StringValue("tutoringEndSummary"),
                    IndexPathPatternElement.StringValue("summarySteps"),
                    IndexPathPatternElement.StringValue("step"),
                    IndexPathPatternElement.Number(i),
                    IndexPathPatternElement.StringValue("work")
                )
            )?.firstOrNull()?.content ?: break

            result.add(
                TutoringEndSummaryStep(
                    stepNumber = i,
                    name = name,
                    hint = hint,
                    work = work
                )
            )

            i += 1
        }

        return result.takeIf { it.isNotEmpty() }
    }

    /**
     * Single lookup that returns the first item at tutoringMidSummary/work, or null when getItems
     * gives null, no items, or an item with null content.
     */
    fun getMidSummaryWork(): String? {
        val work = indexedContent
            .getItems(
                listOf(
                    IndexPathPatternElement.StringValue("tutoringMidSummary"),
                    IndexPathPatternElement.StringValue("work")
                )
            )
            ?.firstOrNull()
            ?.content ?: return null

        return work
    }

    fun getMidSummaryEncouragementCorner(): String? {
        val encouragementCorner = indexedContent
            .getItems(
                listOf(
                    IndexPathPatternElement.StringValue("tutoringMidSummary"),
                    IndexPathPatternElement.StringValue("encouragementCorner"),
                )
            )
            ?.firstOrNull()
            ?.content ?: return null

        return encouragementCorner
    }

    /**
     * Unlike the summary readers, the topic and howToKnow texts are read from one-element,
     * top-level paths.
     */
    fun getTopicDescription(): String? {
        val topic = indexedContent
            .getItems(
                listOf(
                    IndexPathPatternElement.StringValue("topic"),
                )
            )
            ?.firstOrNull()
            ?.content ?: return null

        return topic
    }

    fun getTopicHowToKnow(): String? {
        val howToKnow = indexedContent
            .getItems(
                listOf(
                    IndexPathPatternElement.StringValue("howToKnow"),
                )
            )
            ?.firstOrNull()
            ?.content ?: return null

        return howToKnow
    }
}
