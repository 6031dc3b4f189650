/*
 * Immutable tutoring answer state: the shared fields declared by BaseSolution plus tutoring
 * summary and topic sections, meant to be replaced through copy rather than changed in place.
 */
package ai.cynotro.app.socket.tutoring

import ai.cynotro.app.core.model.solution.tutor.TutoringEndSummaryNote
import ai.cynotro.app.core.model.solution.tutor.TutoringEndSummaryStep
import ai.cynotro.app.socket.model.SolutionErrorType
import ai.cynotro.app.socket.solution.BaseSolution

data class TutoringSolution(
    override val id: Int? = null,
    override val snapId: Int? = null,
    override val problem: String? = null,
    override val isFinished: Boolean = false,
    override val suggestedLens: String? = null,
    override val profanityDetected: Boolean = false,
    override val solutionError: SolutionErrorType? = null,
    val endSummaryNotes: List<TutoringEndSummaryNote> = emptyList(),
    val endSummarySteps: List<TutoringEndSummaryStep> = emptyList(),
    val midSummaryWork: String = "",
    val midSummaryEncouragementCorner: String = "",
    val topicDescription: String = "",
    val topicHowToKnow: String = ""
) : BaseSolution
