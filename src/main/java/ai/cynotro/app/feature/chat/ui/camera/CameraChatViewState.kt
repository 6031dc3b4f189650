/*
 * Holds the camera chat screen's state: one snap id, empty by default.
 */
package ai.cynotro.app.feature.chat.ui.camera

import ai.cynotro.app.core.utilities.viewstate.ViewState

data class CameraChatViewState(
    val snapId: String = ""
) : ViewState
