/*
 * Holds the display data for one history row: resource ids for title and icon, lens and colours,
 * extracted text, tutoring flag and creation time, plus the snap and solution ids.
 */
package ai.cynotro.app.feature.history.ui.history.view

import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.theme.CynotroColors
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

data class SnapItemUiModel(
    val id: Int,
    val solutionId: Int,
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val lens: Lenses,
    val backgroundColor: Color,
    val iconTint: Color = CynotroColors.neutral200,
    val extractedText: String?,
    val isTutoring: Boolean,
    val createdAt: String,
)
