/*
 * Holds the questions for one step number and whether they are loading.
 */
package ai.cynotro.app.core.model.solution.stem

data class EasyHelpQuestions(
    val stepNumber: Int,
    val questions: List<Question>,
    val isLoading: Boolean,
)
