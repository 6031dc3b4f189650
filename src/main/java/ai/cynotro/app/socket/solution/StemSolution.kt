/*
 * Immutable snapshot of a STEM solution built from socket messages. It holds the shared solution
 * fields plus the streamed step content, the questions for each step, and a flag for whether more
 * context is needed.
 */
package ai.cynotro.app.socket.solution

import ai.cynotro.app.core.model.solution.stem.StemV2Item
import ai.cynotro.app.socket.model.SolutionErrorType

data class StemSolution(
    override val id: Int? = null,
    override val snapId: Int? = null,
    override val problem: String? = null,
    override val isFinished: Boolean = false,
    override val suggestedLens: String? = null,
    override val profanityDetected: Boolean = false,
    override val solutionError: SolutionErrorType? = null,
    val contextNeeded: Boolean = false,
    val stemV2Content: List<StemV2Item> = emptyList(),
    val stepQuestions: Map<Int, Map<Int, String>> = mutableMapOf() // stepNum - questionNum - questionContent
): BaseSolution {
    fun getSolutionStepItem(index: Int): StemV2Item? {
        // Returns null for any index outside the list, including negative ones.
        return stemV2Content.getOrNull(index)
    }

    fun hasErroredOut(): Boolean{
        return this.solutionError != null
    }
}
