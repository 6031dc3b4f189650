/*
 * Immutable view state for the demo solution screen, which starts in rocket mode with no visible
 * steps and both bottom sheets hidden. The view model changes it only through copy.
 */
package ai.cynotro.app.feature.developer.demo.ui

import ai.cynotro.app.core.utilities.viewstate.ViewState
import ai.cynotro.app.feature.camera.ui.crop.model.SolutionMode

data class DemoSolutionViewState(
    val snapId: Int? = null,
    val solutionMode: SolutionMode = SolutionMode.ROCKET_MODE,
    val visibleSteps: Int = 0,
    val isFeedbackSent: Boolean = false,
    val showSwitchModeBottomSheet: Boolean = false,
    val showFeedbackBottomSheet: Boolean = false,
    val error: String = ""
) : ViewState
