/*
 * Serializable numbered step whose name, hint and work text may each be null.
 */
package ai.cynotro.app.core.model.solution.tutor

import kotlinx.serialization.Serializable

@Serializable
data class TutoringEndSummaryStep(
    val stepNumber: Int,
    val name: String?,
    val hint: String?,
    val work: String?
)
