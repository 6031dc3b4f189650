/*
 * Describes one quiz choice: resource title, label, and selection, unselected by default.
 */
package ai.cynotro.app.feature.onboarding.ui.quiz.view

import androidx.annotation.StringRes

data class QuizChoiceUiModel(
    @StringRes val title: Int,
    val isSelected: Boolean = false,
    val label: String
)
