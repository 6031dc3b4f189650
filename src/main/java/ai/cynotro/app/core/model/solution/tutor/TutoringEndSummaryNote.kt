/*
 * Serializable note pairing an optional mistake text with an optional reminder.
 */
package ai.cynotro.app.core.model.solution.tutor

import kotlinx.serialization.Serializable

@Serializable
data class TutoringEndSummaryNote(
    val mistake: String?,
    val reminder: String?
)
