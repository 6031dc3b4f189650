/*
 * Pairs a string and a drawable resource with a plain label and a selection flag, false by
 * default.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class QuizTextIconUiModel(
    @StringRes
    val text: Int,
    @DrawableRes
    val icon: Int,
    val isSelected: Boolean = false,
    val label: String,
)
