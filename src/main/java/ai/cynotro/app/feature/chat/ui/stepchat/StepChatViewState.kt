/*
 * Immutable step chat screen state whose defaults are an empty snap ID, the math lens and both
 * flags false.
 */
package ai.cynotro.app.feature.chat.ui.stepchat

import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.utilities.viewstate.ViewState

data class StepChatViewState(
    val snapId: String = "",
    val selectedLens: Lenses = Lenses.MATH,
    val showIntroducePhotoChatDialog: Boolean = false,
    val isStreamingAiResponseInProgress: Boolean = false
) : ViewState
