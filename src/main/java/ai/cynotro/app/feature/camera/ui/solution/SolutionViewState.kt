/*
 * Gathers everything the solution screen shows into one data class that implements ViewState. Each
 * field has a default, so the class can be built with no arguments and changed one field at a time
 * through the generated copy function.
 */
package ai.cynotro.app.feature.camera.ui.solution

import ai.cynotro.app.core.model.domain.PlanInfo
import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.utilities.viewstate.ViewState
import ai.cynotro.app.feature.camera.ui.crop.model.SolutionMode
import ai.cynotro.app.feature.camera.ui.solution.stem.model.StemScrollState

/**
 * With no arguments it starts in step mode on the math lens, scrolled to the bottom, with an empty
 * plan, no snap or solver task, a screen title of -1, and both tooltip flags set to true. Every
 * bottom sheet and dialog starts hidden.
 */
data class SolutionViewState(
    val snapId: Int? = null,
    val solverTaskId: String? = null,
    val screenTitle: Int = -1,
    val selectedLens: Lenses = Lenses.MATH,
    var isFeedbackSent: Boolean = false,
    val showDissatisfactionFeedbackBottomSheet: Boolean = false,
    val isFetchShareUrlInProgress: Boolean = false,
    val planInfo: PlanInfo = PlanInfo.EMPTY,
    val shareUrl: String = "",
    val showShareSolutionBottomSheet: Boolean = false,
    val error: String = "",
    val solutionMode: SolutionMode = SolutionMode.STEP_MODE,
    val visibleSteps: Int = 0,
    val showSwitchModeBottomSheet: Boolean = false,
    val isEasyHelpTooltipShown: Boolean = true,
    val isRocketModeTooltipShown: Boolean = true,
    val scrollState: StemScrollState = StemScrollState.ScrollToBottom,
    val additionalInstructions: String = "",
    val shouldShowBottomChatButton: Boolean = false,
    val hasOpenedChatAtLeastOnce: Boolean = false,
    val showEasyHelpPaywallBottomSheet: Boolean = false,
    val showSolverChatPaywallBottomSheet: Boolean = false,
    val showFeedbackBottomSheet: Boolean = false,
    val showCustomRateUsDialog: Boolean = false,
) : ViewState
