/*
 * Immutable display data for one solution mode card: two texts, a selected color and a drawable
 * icon.
 */
package ai.cynotro.app.feature.camera.ui.solution.view.solutionmode

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

data class SolutionModeCardUiModel(
    val title: String,
    val subtitle: String,
    val selectedColor: Color,
    @DrawableRes val icon: Int,
)
