/*
 * Holds one quiz answer's title resource, display label and selection state.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable

@Immutable
data class QuizChoiceUiModel(
    @StringRes val title: Int,
    val isSelected: Boolean = false,
    val label: String,
)
