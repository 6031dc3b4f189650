/*
 * Shows a modal bottom sheet that asks for a classroom name and passes the typed text to the
 * caller. JoinDiscordBottomSheet owns the Material sheet and its coroutine scope, and
 * BottomSheetContent owns the text being typed. The caller's inProgress flag flows down to the
 * content and turns the submit button into a progress state. Submitting forwards the raw text
 * upward. Closing either goes straight to the caller's dismiss or first animates the sheet closed.
 */
package ai.cynotro.app.feature.camera.ui.classroom.bottomsheet

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryTextButton
import ai.cynotro.app.feature.camera.ui.classroom.JoinClassroomBottomSheetState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch

/**
 * Wraps the content in a ModalBottomSheet driven by the caller's sheetState. Taking
 * JoinClassroomBottomSheetState.Visible means the caller decides when the sheet is composed at
 * all.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun JoinDiscordBottomSheet(
    state: JoinClassroomBottomSheetState.Visible,
    sheetState: SheetState,
    onClickSubmit: (String) -> Unit,
    dismiss: () -> Unit,
) {
    // SheetState.hide() is a suspend function, so a scope tied to this composition is needed to
    // run it from a plain click lambda.
    val scope = rememberCoroutineScope()

    // A swipe down or a tap outside the sheet calls dismiss directly here, since the sheet is
    // already closing itself in that case.
    ModalBottomSheet(
        onDismissRequest = { dismiss() },
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = { BottomSheetDragHandle() },
    ) {
        BottomSheetContent(
            inProgress = state.inProgress,
            onClickSubmit = { username -> onClickSubmit(username) },
            dismiss = {
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    dismiss.invoke()
                }
            }
        )
    }
}

@Composable
private fun BottomSheetContent(
    inProgress: Boolean,
    onClickSubmit: (String) -> Unit,
    dismiss: () -> Unit,
) {
    // Holds the typed name, starting empty. It survives recomposition but is reset whenever this
    // content leaves the composition.
    val state = remember { mutableStateOf("") }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(CynotroSpacing.extraExtraLarge))

        Text(
            text = stringResource(R.string.classroom_name_input_drawer_title),
            modifier = Modifier.padding(
                start = CynotroSpacing.extraExtraLarge,
                end = CynotroSpacing.extraExtraLarge,
            ),
            style = CynotroTextStyle.heading2,
            textAlign = TextAlign.Center,
            color = CynotroColors.primaryTextColor,
        )

        Spacer(Modifier.height(CynotroSpacing.small))

        Text(
            text = stringResource(R.string.classroom_name_input_drawer_subtitle),
            modifier = Modifier.padding(
                start = CynotroSpacing.extraExtraLarge,
                end = CynotroSpacing.extraExtraLarge,
            ),
            style = CynotroTextStyle.textLarge500,
            textAlign = TextAlign.Center,
            color = CynotroColors.primaryTextColor,
        )

        Spacer(Modifier.height(CynotroSpacing.extraLarge))

        // Every keystroke is written to state without trimming, so the exact text, spaces
        // included, is what submit later sends.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CynotroSpacing.extraExtraLarge),
            value = state.value,
            onValueChange = { state.value = it },
            placeholder = {
                Text(
                    text = stringResource(R.string.classroom_name_input_drawer_hint),
                    color = CynotroColors.neutral400
                )
            },
            shape = RoundedCornerShape(16.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = CynotroColors.primaryAzul,
                unfocusedBorderColor = CynotroColors.neutral300
            )
        )
        Spacer(Modifier.height(CynotroSpacing.extraLarge))

        // Enabled only for at least 3 characters that are not all blank, and never while a request
        // is in progress. For example, "ab" fails the length check, "   " passes the length check
        // but is blank, and "abc" enables the button. Both length and blankness count the
        // untrimmed text, so " ab" is also enabled.
        PrimaryTextButton(
            text = stringResource(R.string.general_submit),
            onClick = {
                onClickSubmit(state.value)
            },
            modifier = Modifier.padding(
                start = CynotroSpacing.extraExtraLarge,
                end = CynotroSpacing.extraExtraLarge,
                bottom = CynotroSpacing.large,
            ),
            enabled = state.value.length >= 3 && state.value.isNotBlank() && !inProgress,
            showProgressAnimation = inProgress,
            containerColor = CynotroColors.primaryAzul,
            shadeColor = CynotroColors.shadeAzul,
        )
    }
}

/**
 * Renders only the inner content with no-op callbacks, because the modal sheet itself needs a live
 * SheetState.
 */
@Preview
@Composable
fun JoinDiscordBottomSheetPreview() {
    BottomSheetContent(
        inProgress = false,
        onClickSubmit = { _ -> },
        dismiss = {},
    )
}
