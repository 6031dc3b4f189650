/*
 * Closed set of entry kinds, letting a when over StemV2Item stay exhaustive without an else
 * branch.
 */
package ai.cynotro.app.core.model.solution.stem

sealed class StemV2Item {
    data class Assumptions(val content: String) : StemV2Item()

    data class Observations(
        val items: List<StemV3Observation>
    ) : StemV2Item()

    data class HighLevelOverview(val steps: List<StemV2HighLevelStep>) : StemV2Item()

    data class HighLevelStep(
        val step: StemV2HighLevelStep
    ) : StemV2Item()

    /**
     * Built without the last two arguments, a Step has no questions and counts as still loading
     * them.
     */
    data class Step(
        val step: StemV2Step,
        val questions: List<String> = emptyList(),
        val isQuestionsLoading: Boolean = true
    ) : StemV2Item()
}
