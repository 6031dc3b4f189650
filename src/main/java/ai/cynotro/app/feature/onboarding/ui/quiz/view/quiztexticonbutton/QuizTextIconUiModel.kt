/*
 * Holds one quiz option's string and drawable resource ids, selection state and label.
 */
package ai.cynotro.app.feature.onboarding.ui.quiz.view.quiztexticonbutton

data class QuizTextIconUiModel(
	val text: Int,
	val icon: Int,
	val isSelected: Boolean = false,
	val label: String
)
