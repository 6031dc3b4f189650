/*
 * Draws a rounded card holding a single-line-looking text entry area and a send button for a
 * chat-style prompt. The composable keeps no text state of its own: the caller owns the string,
 * gets every edit through updateTextInput and must pass the new value back as textInput for typing
 * to show. Sending hands the current text to onSendMessage and leaves the field unchanged, so any
 * clearing is up to the caller. The preview shows the empty state.
 */
package ai.cynotro.app.core.ui.input

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroOutline
import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.component.SendButton
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Controlled input: what is shown is always textInput, so a caller that ignores updateTextInput
 * makes the field appear read-only.
 */
@Composable
fun SendTextInputField(
    textInput: String,
    updateTextInput: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "What to do with this picture?",
    onSendMessage: (String) -> Unit,
) {
    // Same orange for handles and selection highlight; this value only applies inside the provider
    // below, not to the rest of the screen.
    val colors = TextSelectionColors(
        handleColor = CynotroColors.primaryOrange,
        backgroundColor = CynotroColors.primaryOrange
    )
Card(
    modifier = modifier
        .heightIn(min = 64.dp)
        .padding(vertical = CynotroSpacing.none)
        .fillMaxWidth(),
    shape = CynotroShapes.largeRoundedCorner,
    colors = CardDefaults.cardColors(
        containerColor = Color.White,
    ),
    elevation = CardDefaults.cardElevation(
        defaultElevation = 1.dp,
    ),
    border = BorderStroke(
        CynotroOutline.thin,
        CynotroColors.neutral200
    )
) {
    Row(
        modifier = Modifier
            .heightIn(
                min = CynotroSpacing.extraExtraExtraLarge,
            )
            .padding(
                start = CynotroSpacing.large,
                top = CynotroSpacing.small,
                end = CynotroSpacing.small,
                bottom = CynotroSpacing.small,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text area all the row width left over after the fixed spacer and
        // the send button.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {

                // The placeholder and the text field share the TopStart corner of the Box, so the
                // hint sits under where typed text begins and vanishes once one character exists.
                if (textInput.isEmpty()) {
                    Text(
                        text = placeholder,
                        color = CynotroColors.neutral500,
                        style = CynotroTextStyle.textMedium500,
                    )
                }

            // Scoped around the text field alone so only its selection picks up the custom colors.
            CompositionLocalProvider(LocalTextSelectionColors provides colors) {
                // Declared after the placeholder, so it is drawn on top and still receives touches
                // while the hint is visible.
                BasicTextField(
                    value = textInput,
                    onValueChange = {
                        updateTextInput(it)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = CynotroTextStyle.textMedium500.copy(color = CynotroColors.primaryTextColor),
                    cursorBrush = SolidColor(
                        CynotroColors.primaryOrange,
                    ),
                )
            }

        }


        Spacer(
            modifier = Modifier.width(CynotroSpacing.large)
        )


        // Enabled whenever the string is non-empty, so input of only spaces, e.g. "  ", still
        // counts as sendable.
        SendButton(
            enabled = textInput.isNotEmpty(),
            onClick = {
                onSendMessage(textInput)
            },
            color = CynotroColors.primaryOrange,
            shadeColor = CynotroColors.shadeOrange,
            iconColor = Color.White,
            disabledColor = CynotroColors.neutral200,
        )
    }
}
}

@Preview(showBackground = true)
@Composable
private fun SendTextInputFieldPreview() {
    // Empty textInput renders the placeholder and passes enabled = false to the button.
    SendTextInputField(
        textInput = "",
        updateTextInput = {},
        onSendMessage = {},
    )
}
