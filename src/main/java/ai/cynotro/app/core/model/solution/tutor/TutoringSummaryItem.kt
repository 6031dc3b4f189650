/*
 * Title and content row, not marked Serializable, with a nullable correctness flag.
 */
package ai.cynotro.app.core.model.solution.tutor

data class TutoringSummaryItem(
    val title: String,
    val content: String,
    val isCorrect: Boolean?
)
