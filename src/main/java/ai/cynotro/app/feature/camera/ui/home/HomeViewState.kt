/*
 * Holds the home screen state as one immutable value; HomeViewState() starts with PlanInfo.EMPTY,
 * zero snaps, home chat enabled, the paywall flag on, math-only off and default bottom sheet
 * state.
 */
package ai.cynotro.app.feature.camera.ui.home

import ai.cynotro.app.core.model.domain.PlanInfo
import ai.cynotro.app.core.utilities.viewstate.ViewState
import ai.cynotro.app.feature.camera.ui.home.model.HomeBottomSheetsState

data class HomeViewState(
    val userName: String = "",
    val planInfo: PlanInfo = PlanInfo.EMPTY,
    val snapCount: Int = 0,
    val isHomeChatEnabled: Boolean = true,
    val shouldShowPaywall: Boolean = true,
    val isMathOnly: Boolean = false,
    val error: String = "",
    val bottomSheetsState: HomeBottomSheetsState = HomeBottomSheetsState(),
) : ViewState
