/*
 * Numbered, titled high-level step, listed by HighLevelOverview and wrapped singly by
 * HighLevelStep.
 */
package ai.cynotro.app.core.model.solution.stem

data class StemV2HighLevelStep(
    val num: Int,
    val title: String
)
