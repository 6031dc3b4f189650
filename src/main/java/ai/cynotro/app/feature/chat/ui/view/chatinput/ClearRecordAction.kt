/*
 * Cancels a recording: clears the shared recording flag first, then reports false to the record
 * callback.
 */
package ai.cynotro.app.feature.chat.ui.view.chatinput

import androidx.compose.runtime.MutableState

class ClearRecordAction(
    private val onClickRecord: (isStart: Boolean) -> Unit,
    private val isRecording: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        isRecording.value = false
        onClickRecord(false)
    }

}
