/*
 * Shows a modal bottom sheet with a heading, caller-supplied text rendered as LaTeX, a "got it"
 * button and a close icon. LearnToIdentifyBottomSheet owns the sheet and wraps the caller's
 * dismiss, so both in-sheet buttons animate the sheet closed before invoking it. A swipe down or a
 * tap outside the sheet reaches dismiss directly through onDismissRequest. BottomSheetContent is
 * the stateless layout, which the preview also uses.
 */
package ai.cynotro.app.feature.camera.ui.solution.tutoring.bottomsheet

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryTextButton
import ai.cynotro.app.core.ui.latex.LatexContent
import ai.cynotro.app.core.ui.latex.LatexContentView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * The caller creates and owns sheetState, and this function keeps no visibility flag of its own.
 * The sheet stays shown for as long as the caller keeps composing it, so dismiss is where the
 * caller should stop doing so.
 */
@Composable
fun LearnToIdentifyBottomSheet(
    content: String,
    sheetState: SheetState,
    dismiss: () -> Unit
) {
    // Click handlers are not coroutines, so this remembered scope is what lets them call the
    // suspending hide(). The scope is cancelled when this composable leaves composition.
    val scope = rememberCoroutineScope()
    // The empty dragHandle removes the default handle bar. onDismissRequest gets the unwrapped
    // dismiss because a swipe or a tap outside has already hidden the sheet.
    ModalBottomSheet(
        onDismissRequest = dismiss,
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = {},
        content = {
            BottomSheetContent(
                content,
                dismiss = {
                    // Hide the sheet with its animation before notifying the caller
                    scope.launch { sheetState.hide() }
                        .invokeOnCompletion { dismiss() }
                }
            )
        }
    )
}

@Composable
private fun BottomSheetContent(content: String, dismiss: () -> Unit) {
    // The Box lets the close button overlay the column's top-end corner instead of taking its own
    // row.
    Box {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(
                    start = CynotroSpacing.extraExtraLarge,
                    top = CynotroSpacing.extraExtraLarge,
                    end = 30.dp,
                    bottom = CynotroSpacing.large
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.learn_to_identify),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = CynotroTextStyle.heading2
            )
            Spacer(modifier = Modifier.height(CynotroSpacing.large))
            // The raw string is wrapped in LatexContent here, so callers pass plain text and do no
            // formatting of their own.
            LatexContentView(LatexContent(content))
            Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))
            // This button and the close icon call the same wrapped dismiss, so either path plays
            // the hide animation before the caller is notified.
            PrimaryTextButton(
                stringResource(R.string.general_got_it),
                {
                    dismiss()
                },
                Modifier.padding(CynotroSpacing.large),
                containerColor = Color.White,
                shadeColor = CynotroColors.neutral300,
                textColor = CynotroColors.primaryTextColor
            )
        }

        // It is aligned TopEnd inside the Box and drawn over the column's padding area.
        IconButton(
            onClick = { dismiss() },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = CynotroSpacing.extraSmall, end = CynotroSpacing.extraSmall),
        ) {
            Icon(
                Icons.Filled.Close,
                "Close",
                modifier = Modifier.padding(CynotroSpacing.small)
            )
        }
    }
}

/**
 * Previews only the inner layout, using empty content and a no-op dismiss, so the sheet container
 * and its animation are not shown.
 */
@Preview(showBackground = true)
@Composable
fun LearnToIdentifyBottomSheetPreview() {
    BottomSheetContent("", {})
}
