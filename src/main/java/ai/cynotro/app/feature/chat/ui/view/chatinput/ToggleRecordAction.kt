/*
 * Passes the current isRecording value to the callback before flipping it, so a click while false
 * reports false and then sets true.
 */
package ai.cynotro.app.feature.chat.ui.view.chatinput

import androidx.compose.runtime.MutableState

class ToggleRecordAction(
    private val onClickRecord: (isRecording: Boolean) -> Unit,
    private val isRecording: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onClickRecord(isRecording.value)
        isRecording.value = !isRecording.value
    }
}
