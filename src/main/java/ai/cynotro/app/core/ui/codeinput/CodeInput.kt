/*
 * Renders a row of single-character cells that together collect a code of codeLength characters,
 * with an optional error message beneath them. CodeInput owns the list of cell values and one
 * FocusRequester per cell. Each InputCell reports edits back through callbacks. CodeInput then
 * replaces that cell's entry, passes the joined string to onCodeTextChange, and moves focus
 * forward after a character or backward after a cell is emptied. The error string both turns every
 * cell border red and selects which localized message appears.
 */
package ai.cynotro.app.core.ui.codeinput

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroOutline
import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun CodeInput(
    modifier: Modifier = Modifier,
    error: String = "",
    codeLength: Int = 5,
    onCodeTextChange: (String) -> Unit
) {
    // One entry per cell, each either empty or a single character; joining them in order gives the
    // code reported to onCodeTextChange.
    var inputValues by remember { mutableStateOf(List(codeLength) { "" }) }
    val focusRequesters = remember { List(codeLength) { FocusRequester() } }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 40.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                inputValues.forEachIndexed { index, value ->
                    val focusRequester = focusRequesters[index]
                    InputCell(
                        value = value,
                        onValueChange = remember(index, onCodeTextChange, codeLength, focusRequesters) {
                            { newValue ->
                                if (newValue.length <= 1) {
                                    // Builds a new list instead of mutating the old one, so the
                                    // state write triggers recomposition. For example,
                                    // ["A","","","",""] with "B" at index 1 becomes
                                    // ["A","B","","",""], and "AB" is reported on the next line.
                                    inputValues = inputValues.toMutableList().apply { this[index] = newValue }
                                    onCodeTextChange(inputValues.joinToString(""))
                                    // Focus advances only after a character was entered, and never
                                    // beyond the last cell; at index codeLength - 1 focus stays
                                    // put.
                                    if (newValue.isNotEmpty() && index < codeLength - 1) {
                                        focusRequesters[index + 1].requestFocus()
                                    }
                                }
                            }
                        },
                        focusRequester = focusRequester,
                        shouldShowRedBorder = error.isNotEmpty(),
                        onBackspace = remember(index, focusRequesters) {
                            {
                                // The first cell has no predecessor, so emptying it clears the
                                // value without moving focus.
                                if (index > 0) {
                                    focusRequesters[index - 1].requestFocus()
                                }
                            }
                        }
                    )
                }
            }
        }
        // Any non-empty error string shows a message here, and the same check drives the red cell
        // borders.
        if (error.isNotEmpty()) {
            Spacer(modifier = Modifier.size(CynotroSpacing.small))
            Text(
                text = getErrorMessage(error),
                color = CynotroColors.primaryRed,
                style = CynotroTextStyle.textSmall700
            )
        }
    }
}

@Composable
private fun getErrorMessage(error: String): String {
    // Only these two values get specific messages; any other non-empty error falls back to the
    // generic incorrect-code text.
    return when (error) {
        "already_used" -> stringResource(R.string.manabie_this_code_is_already_in_use)
        "not_found" -> stringResource(R.string.manabie_the_code_you_entered_was_incorrect)
        else -> stringResource(R.string.classroom_join_incorrect_code)
    }
}

@Composable
fun InputCell(
    value: String,
    onValueChange: (String) -> Unit,
    focusRequester: FocusRequester,
    shouldShowRedBorder: Boolean,
    onBackspace: () -> Unit
) {
    // Tracked locally through onFocusChanged so the border color can follow focus.
    var isFocused by remember { mutableStateOf(false) }
    // The cell always displays its character in upper case, whatever case the value arrives in.
    val uppercaseValue = value.uppercase()
    
    val modifier = Modifier
        .size(width = 48.dp, height = 60.dp)
        .focusRequester(focusRequester)
        .onFocusChanged { isFocused = it.isFocused }
        .border(
            width = CynotroOutline.thin,
            color = when {
                // The error border takes precedence over the focus highlight, so a focused cell
                // still shows red while an error is set.
                shouldShowRedBorder -> CynotroColors.primaryRed
                isFocused -> CynotroColors.primaryAzul
                else -> CynotroColors.neutral400
            },
            shape = CynotroShapes.smallRoundedCorner
        )

    BasicTextField(
        value = uppercaseValue,
        onValueChange = remember(onValueChange, onBackspace) {
            { newValue ->
                // An emptied cell counts as a backspace and moves focus to the previous cell
                if (newValue.isEmpty()) {
                    onValueChange("")
                    onBackspace()
                } else {
                    // Typing into a filled cell leaves two characters in the field, and keeping
                    // only the last makes the new keystroke replace the old one. For example, "A"
                    // followed by a typed "b" becomes "Ab", which is reported as "B". A pasted
                    // string likewise keeps only its final character.
                    onValueChange(newValue.last().toString().uppercase())
                }
            }
        },
        modifier = modifier,
        textStyle = CynotroTextStyle.heading2.copy(
            color = CynotroColors.primaryTextColor,
            textAlign = TextAlign.Center
        ),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            keyboardType = KeyboardType.Text
        ),
        singleLine = true,
        maxLines = 1,
        decorationBox = { innerTextField ->
            Box(contentAlignment = Alignment.Center) {
                innerTextField()
            }
        }
    )
}

@Preview
@Composable
fun CodeInputPreview() {
    MaterialTheme {
        // Previews the default five cells with no error set.
        CodeInput(onCodeTextChange = {})
    }
}
