/*
 * Read-only view of a streamed solution's state, which every solution builder exposes and keeps
 * current.
 */
package ai.cynotro.app.socket.solution

import ai.cynotro.app.socket.model.SolutionErrorType

interface BaseSolution {
    val id: Int?
    val snapId: Int?
    val suggestedLens: String?
    val profanityDetected: Boolean
    val problem: String?
    val isFinished: Boolean
    val solutionError: SolutionErrorType?
}
