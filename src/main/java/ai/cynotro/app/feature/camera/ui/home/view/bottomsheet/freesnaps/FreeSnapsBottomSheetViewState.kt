/*
 * Immutable state for the free snaps sheet; the award shows 20 until the stored value is loaded.
 */
package ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.freesnaps

import ai.cynotro.app.core.utilities.viewstate.ViewState

data class FreeSnapsBottomSheetViewState(
    val success: Boolean = false,
    val inProgress: Boolean = false,
    val referralReceivedSnapAward: Int = 20,
    val error: String = ""
) : ViewState
