/*
 * Composes the chat input's buttons inside a MotionLayout scope, choosing which buttons appear
 * from the shared isRecording flag. The record button is always composed. The cancel button
 * appears only while recording and the keyboard button only while not recording. layoutId tags let
 * the constraint sets place each button by id. Click handlers are action objects that read or
 * write the same isRecording state, so a click changes which buttons the next composition shows.
 */
package ai.cynotro.app.feature.chat.ui.view.chatinput

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.InvalidationStrategy
import androidx.constraintlayout.compose.MotionLayoutScope

class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val invalidationStrategy: InvalidationStrategy,
    private val compositionSource: Ref<CompositionSource>,
    private val onClickRecord: (isStart: Boolean) -> Unit,
    private val onClickKeyboardButton: () -> Unit,
    private val color: Color,
    private val shadeColor: Color,
    private val box: BoxScope,
    private val isRecording: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(scope: MotionLayoutScope) = with(scope) {
        contentTracker.value = Unit
        // Claims Content as the composition source only when no custom invalidation callback is
        // set and the source is still Unknown.
        if (invalidationStrategy.onObservedStateChange == null && compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        if (isRecording.value) {
            // remember keyed on onClickRecord keeps one action instance across recompositions
            // until the callback itself changes.
            CancelButton(modifier = Modifier.layoutId("cancelButton"), onClick = remember(onClickRecord) {
                ClearRecordAction(onClickRecord, isRecording)
            })
        }
        if (!isRecording.value) {
            KeyboardButton(
                modifier = Modifier.layoutId("keyboardButton"),
                onClick = remember(onClickKeyboardButton) {
                    KeyboardButtonAction(onClickKeyboardButton)
                }
            )
        }
        RecordButton(
            isRecording = isRecording.value,
            color = color,
            shadeColor = shadeColor,
            modifier = with(box) {
                Modifier
                    .padding(horizontal = 32.dp)
                    .layoutId("recordButton")
                    .align(Alignment.Center)
            },
            onClick = remember(onClickRecord) { ToggleRecordAction(onClickRecord, isRecording) }
        )
    }

}
