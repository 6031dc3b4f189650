/*
 * Immutable tutoring screen state, replaced through updateState copies; snapId stays null until a
 * SnapCreated message arrives.
 */
package ai.cynotro.app.feature.camera.ui.solution.tutoring

import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.utilities.viewstate.ViewState

internal data class TutoringViewState(
    val snapId: Int? = null,
    val screenTitle: Int = -1,
    val selectedLens: Lenses = Lenses.MATH,
    val tutoringChatOpened: Boolean = false,
    val error: String = "",
) : ViewState
