/*
 * Renders a chat composer that switches between a typed-text row and a voice-recording row, both
 * driven by two pieces of remembered local state. In text mode, a card holds a multi-line field
 * with a placeholder and an optional camera button. Beside the card, a trailing button shows a
 * microphone while the text is empty and a send button once text exists. Sending by button or by
 * hardware Enter passes the text to onSendMessage and then clears the field. The microphone
 * switches to voice mode, and RecordInput's keyboard callback switches back.
 */
package ai.cynotro.app.feature.chat.ui.view.chatinput

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.component.CircularButton
import ai.cynotro.app.core.ui.component.SendButton
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

/**
 * The enabled flag gates only the two send paths. Typing, the camera button and the microphone
 * stay active when it is false. The color parameter feeds both the text selection colors and the
 * send button, and onClickRecord is only forwarded to RecordInput.
 */
@Composable
fun ChatInput(
    modifier: Modifier = Modifier,
    color: Color,
    shadeColor: Color,
    enabled: Boolean = true,
    onClickCamera: (() -> Unit)? = null,
    onSendMessage: (String) -> Unit,
    onClickRecord: (Boolean) -> Unit = { _ -> },
) {
    // Both values are held with remember at this level, not inside a branch. Because of that, the
    // typed text is kept while the text branch leaves composition during voice mode.
    var inputType by remember { mutableStateOf(ChatInputType.TEXT) }
    var textInput by remember { mutableStateOf("") }

    // The same color is used for the selection handles and the highlight behind selected text.
    val colors = TextSelectionColors(color, color)

    if (inputType == ChatInputType.TEXT) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            ElevatedCard(
                modifier = Modifier
                    .heightIn(min = 48.dp)
                    .padding(vertical = CynotroSpacing.none)
                    .weight(1f),
                shape = CynotroShapes.largeRoundedCorner,
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
            ) {
                Row(
                    modifier = Modifier
                        .heightIn(min = 48.dp)
                        .padding(
                            start = CynotroSpacing.large,
                            end = CynotroSpacing.small,
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The placeholder is drawn first, so the field sits on top of it. The
                    // placeholder disappears as soon as textInput has a character.
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                        if (textInput.isEmpty()) {
                            Text(
                                text = stringResource(R.string.instructions_type_in_here),
                                color = CynotroColors.neutral400,
                                style = CynotroTextStyle.textMedium500,
                            )
                        }
                        CompositionLocalProvider(LocalTextSelectionColors provides colors) {
                            BasicTextField(
                                value = textInput,
                                onValueChange = { textInput = it },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    // A hardware Enter key release sends the current text
                                    .onPreviewKeyEvent {
                                        // Sending only on the key release means one Enter press
                                        // sends once. Returning true consumes both the press and
                                        // the release, so no newline is typed, and every other
                                        // key event falls through to the text field.
                                        if (it.key == Key.Enter) {
                                            // A disabled or empty input still has its Enter events
                                            // consumed by the true below, so Enter then does
                                            // nothing at all. For example, with the text empty,
                                            // pressing Enter neither sends nor adds a line.
                                            if (it.type == KeyEventType.KeyUp && enabled && textInput.isNotEmpty()) {
                                                onSendMessage(textInput)
                                                // The callback receives the text before the field is
                                                // reset. Clearing it afterwards also flips the
                                                // trailing button back to the microphone.
                                                textInput = ""
                                            }
                                            true
                                        } else {
                                            false
                                        }
                                    },
                                textStyle = CynotroTextStyle.textMedium500.copy(
                                    color = CynotroColors.primaryTextColor,
                                ),
                                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Default),
                                singleLine = false,
                                maxLines = 3,
                                cursorBrush = SolidColor(Color.Black),
                            )
                        }
                    }
                    // This gap is always added, even when no camera button follows it.
                    Spacer(modifier = Modifier.width(CynotroSpacing.large))
                    if (onClickCamera != null
                    ) {
                        CameraButton(onClickCamera)
                    }
                }
            }
            Spacer(modifier = Modifier.width(CynotroSpacing.small))
            // The enabled flag combines the caller's flag with a non-empty check. For example,
            // with text "hi" and enabled false, a disabled send button is shown. With empty text,
            // the microphone appears whatever the value of enabled.
            TrailingButton(
                text = textInput,
                color = color,
                shadeColor = shadeColor,
                enabled = enabled && textInput.isNotEmpty(),
                onSendMessage = {
                    onSendMessage(textInput)
                    textInput = ""
                },
                onClickMicrophone = { inputType = ChatInputType.VOICE },
            )
        }
    } else {
        // Here onClickRecord is passed positionally as the third argument, between the named color
        // arguments and the keyboard callback.
        RecordInput(
            color = color,
            shadeColor = shadeColor,
            onClickRecord,
            onClickKeyboardButton = { inputType = ChatInputType.TEXT },
            modifier = modifier,
        )
    }
}

@Composable
private fun CameraButton(onClick: () -> Unit) {
    // The button is fixed at 48 dp to match the card's minimum height, and its content is the
    // shared cameraIcon.
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(48.dp),
        content = ComposableSingletonsChatInput.cameraIcon,
    )
}

@Composable
private fun TrailingButton(
    text: String,
    color: Color,
    shadeColor: Color,
    enabled: Boolean,
    onSendMessage: () -> Unit,
    onClickMicrophone: () -> Unit,
) {
    // The choice depends only on whether text is present. Enabled state affects only the send
    // button, never which button is chosen.
    if (text.isEmpty()) {
        MicrophoneButton(onClickMicrophone)
    } else {
        SendButton(
            enabled = enabled,
            onClick = onSendMessage,
            color = color,
            shadeColor = shadeColor,
        )
    }
}

@Composable
private fun MicrophoneButton(onClick: () -> Unit = {}) {
    // This button is always clickable, with a fixed white color and a neutral400 shade,
    // independent of the caller's colors.
    CircularButton(
        modifier = Modifier.size(48.dp),
        onClick = onClick,
        color = Color.White,
        shadeColor = CynotroColors.neutral400,
        content = ComposableSingletonsChatInput.microphoneIcon,
    )
}

/**
 * Passing a non-null onClickCamera makes the camera button appear. The remaining callbacks are
 * no-ops.
 */
@Composable
private fun ChatInputPreview() {
    ChatInput(
        color = CynotroColors.primaryColor,
        shadeColor = CynotroColors.primaryShadeColor,
        onClickCamera = {},
        onSendMessage = {},
        onClickRecord = {},
    )
}
