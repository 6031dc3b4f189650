/*
 * Immutable state of one non-STEM solution; its defaults describe an empty, unfinished result.
 */
package ai.cynotro.app.feature.camera.ui.solution.nonstem.model

import ai.cynotro.app.socket.model.SolutionErrorType
import ai.cynotro.app.socket.solution.BaseSolution

data class NonStemSolution(
    override val id: Int? = null,
    override val snapId: Int? = null,
    override val problem: String? = null,
    override val isFinished: Boolean = false,
    override val suggestedLens: String? = null,
    override val profanityDetected: Boolean = false,
    override val solutionError: SolutionErrorType? = null,
    val solution: String? = null
) : BaseSolution
