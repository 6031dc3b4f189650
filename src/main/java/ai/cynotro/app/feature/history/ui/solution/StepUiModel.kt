/*
 * Holds one step's number, text content, Int title and whether it is last.
 */
package ai.cynotro.app.feature.history.ui.solution

data class StepUiModel(
	val title: Int,
	val isLast: Boolean,
	val stepNumber: Int,
	val content: String
)
