/*
 * Renders a voice-recording input row: a centred round record button with a keyboard button to its
 * right when idle, or a cancel button to its left while recording. The recording flag lives only
 * in RecordInput, and each tap that changes it is reported through onClickRecord with the new
 * value. RecordButton gets that flag as a parameter and uses it to pick its icon and to drive a
 * ripple. CancelButton and KeyboardButton only forward taps; the parent decides what state
 * changes.
 */
package ai.cynotro.app.feature.chat.ui.view.chatinput

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.ui.component.CircularButton
import ai.cynotro.app.feature.chat.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import unnamed.RippleAnimation

/**
 * The caller owns no recording state, so it learns of every start or stop only through
 * onClickRecord: true when a tap starts recording, false when a tap stops it or cancel is pressed.
 */
@Composable
fun RecordInput(
    color: Color,
    shadeColor: Color,
    onClickRecord: (startRecord: Boolean) -> Unit,
    onClickKeyboardButton: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Both the side-button choice and the record button's look read this flag, so every change to
    // it must go together with an onClickRecord call.
    var isRecording by remember { mutableStateOf(false) }

    Box(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // Each id given to createRefFor here must equal a layoutId string below, or that child is
        // not placed by these constraints.
        val constraintSet = ConstraintSet {
            val keyboardButton = createRefFor("keyboardButton")
            val recordButton = createRefFor("recordButton")
            val cancelButton = createRefFor("cancelButton")

            // Linking top and bottom to the parent centres the button vertically, and its start
            // follows the record button's right edge.
            constrain(keyboardButton) {
                bottom.linkTo(parent.bottom)
                top.linkTo(parent.top)
                start.linkTo(recordButton.end)
            }

            // This sits mirrored on the left of the record button, in the spot the keyboard button
            // takes when idle.
            constrain(cancelButton) {
                bottom.linkTo(parent.bottom)
                top.linkTo(parent.top)
                end.linkTo(recordButton.start)
            }
            // Linking all four sides to the parent centres the record button, so the side buttons
            // move with it.
            constrain(recordButton) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        }

        ConstraintLayout(
            modifier = Modifier.fillMaxWidth(),
            constraintSet = constraintSet,
        ) {
            // Only one side button exists at a time, so cancel and keyboard never appear together.
            if (isRecording) {
                CancelButton(
                    modifier = Modifier.layoutId("cancelButton"),
                    onClick = {
                        isRecording = false
                        onClickRecord(false)
                    },
                )
            } else {
                KeyboardButton(
                    modifier = Modifier.layoutId("keyboardButton"),
                    onClick = { onClickKeyboardButton() }
                )
            }

            // The 32dp padding comes before layoutId, so the referenced bounds are 80 + 2×32 =
            // 144dp wide. This leaves a 32dp gap to each side button.
            RecordButton(
                isRecording = isRecording,
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .layoutId("recordButton")
                    .align(alignment = Alignment.Center),
                color = color,
                shadeColor = shadeColor,
                onClick = {
                    isRecording = !isRecording
                    onClickRecord(isRecording)
                },
            )
        }
    }
}

/**
 * The tap handler sets the local flag before calling onClick, while isRecording still holds the
 * old value.
 */
@Composable
private fun RecordButton(
    isRecording: Boolean,
    color: Color,
    shadeColor: Color,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // This flag is set on every tap of this button to the recording state that tap starts;
    // the ripple runs only while both it and isRecording are true.
    var clicked by remember { mutableStateOf(value = false) }
    // While recording, the same tap sends instead of starting, so the icon switches to the send
    // drawable.
    val icon = if (isRecording) R.drawable.ic_send else R.drawable.ic_microphone

    // Starting from idle, a tap sets clicked to true and the parent then sets isRecording to true,
    // so the ripple runs. After cancel, isRecording turns false and the ripple stops even though
    // clicked stays true.
    RippleAnimation(
        modifier = modifier,
        isAnimating = clicked && isRecording
    ) {
        CircularButton(
            modifier = Modifier.size(80.dp),
            onClick = {
                clicked = !isRecording
                onClick()
            },
            color = color,
            shadeColor = shadeColor
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(
                    id = icon
                ),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(32.dp),
                tint = Color.White
            )
        }
    }
}

/**
 * It is 48dp with a white fill, the same as KeyboardButton, so swapping one for the other keeps
 * the row's size.
 */
@Composable
internal fun CancelButton(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    CircularButton(
        modifier = modifier.size(48.dp),
        onClick = { onClick() },
        color = Color.White,
        shadeColor = CynotroColors.neutral200,
        content = ComposableSingletonsRecordInput.xIcon
    )
}

/**
 * It does not change isRecording, so the record button stays idle after this tap.
 */
@Composable
internal fun KeyboardButton(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    CircularButton(
        modifier = modifier
            .size(size = 48.dp),
        onClick = { onClick() },
        color = Color.White,
        shadeColor = CynotroColors.neutral200,
        content = ComposableSingletonsRecordInput.keyboardIcon
    )
}
