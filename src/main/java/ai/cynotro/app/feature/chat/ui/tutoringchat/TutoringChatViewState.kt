/*
 * Immutable tutoring chat screen state; its defaults are an empty snap ID, the math lens and all
 * three flags false.
 */
package ai.cynotro.app.feature.chat.ui.tutoringchat

import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.utilities.viewstate.ViewState

data class TutoringChatViewState(
    val snapId: String = "",
    val selectedLens: Lenses = Lenses.MATH,
    val isStreamingAiResponseInProgress: Boolean = false,
    val isNotesTooltipShown: Boolean = false,
    val showIntroducePhotoChatDialog: Boolean = false
) : ViewState
