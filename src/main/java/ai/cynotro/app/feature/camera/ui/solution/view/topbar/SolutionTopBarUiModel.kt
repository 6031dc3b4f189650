/*
 * Carries what the solution top bar shows: title, icon, color, solution mode, button and tooltip
 * visibility, title clickability and user tier.
 */
package ai.cynotro.app.feature.camera.ui.solution.view.topbar

import ai.cynotro.app.core.model.domain.UserTier
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.feature.camera.ui.crop.model.SolutionMode
import androidx.compose.ui.graphics.Color

/**
 * Only title and icon are required; by default it is in step mode for a free user, with the chat
 * button shown and the mode button hidden.
 */
data class SolutionTopBarUiModel(
    val title: String,
    val icon: Int,
    val color: Color = CynotroColors.primaryColor,
    val solutionMode: SolutionMode = SolutionMode.STEP_MODE,
    val showSolutionModeButton: Boolean = false,
    val showChatButton: Boolean = true,
    val showRocketModeTooltip: Boolean = false,
    val isTitleClickable: Boolean = false,
    val userTier: UserTier = UserTier.FREE,
)
