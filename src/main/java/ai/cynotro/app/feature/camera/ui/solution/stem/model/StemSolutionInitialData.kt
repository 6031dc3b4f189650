/*
 * Starting state for the STEM solution screen: the solution mode, and whether the rocket-mode
 * tooltip and easy help were already shown.
 */
package ai.cynotro.app.feature.camera.ui.solution.stem.model

import ai.cynotro.app.feature.camera.ui.crop.model.SolutionMode

data class StemSolutionInitialData(
    val isRocketModeTooltipShown: Boolean,
    val isEasyHelpShown: Boolean,
    val solutionMode: SolutionMode
)
