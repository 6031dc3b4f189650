/*
 * Shows a bottom sheet of tutor notes: a summary of the work so far and an encouragement note. One
 * overload reads the text from a view model's state flow and requests a new summary when the chat
 * hash changes. The other takes the text directly and blanks unfilled template placeholders. Both
 * pass the text to a shared content composable, which shows a loading animation until the work
 * text is non-empty. Both close by hiding the sheet in a coroutine and only then calling dismiss.
 */
package ai.cynotro.app.feature.chat.ui.tutoringchat.bottomsheet

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.component.LoadingAnimation
import ai.cynotro.app.core.ui.latex.LatexContent
import ai.cynotro.app.core.ui.latex.LatexContentView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import kotlinx.coroutines.launch

/**
 * View-model-backed overload, where the view model's hash field records which chat the current
 * notes belong to.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MidSummaryNotesBottomSheet(
    sheetState: SheetState,
    dismiss: () -> Unit,
    tutoringChatHash: Int,
    viewModel: MidSummaryNotesViewModel = hiltViewModel(),
) {
    val scope = rememberCoroutineScope()
    val solutionState = viewModel.midSummaryNotesStateFlow.collectAsState()
    // The effect is keyed on the hash, so it reruns only when the hash changes. The comparison
    // with viewModel.hash skips a repeat request when the view model already holds this hash. The
    // reset runs before the new request, and the hash is stored only after both calls return.
    LaunchedEffect(tutoringChatHash) {
        if(viewModel.hash != tutoringChatHash) {
            viewModel.reinitMidSummaryNotes()
            viewModel.requestTutoringMidSummary()
            viewModel.hash = tutoringChatHash
        }
    }

    ModalBottomSheet(
        onDismissRequest = dismiss,
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = {}
    ) {
        // Reading the value inside the sheet content means this block recomposes whenever the flow
        // emits new notes.
        val solution = solutionState.value
        BottomSheetContent(
            dismiss = {
                scope.launch {
                    // hide suspends while the sheet animates out. invokeOnCompletion then runs
                    // dismiss once the job ends, whether it finished or was cancelled.
                    sheetState.hide()
                }.invokeOnCompletion {
                    dismiss()
                }
            },
            midSummaryWork = solution.midSummaryWork,
            midSummaryEncouragementCorner = solution.midSummaryEncouragementCorner,
        )
    }
}

/**
 * Overload for callers that already have the text. It uses no view model and makes no request.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MidSummaryNotesBottomSheet(
    midSummaryWork: String,
    midSummaryEncouragementCorner: String,
    sheetState: SheetState,
    dismiss: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Unfilled template placeholders are shown as empty text
    val work = if (midSummaryWork == "{MID_SUMMARY_WORK}") "" else midSummaryWork
    // Only an exact match is blanked. A string that contains a placeholder alongside other text is
    // shown unchanged.
    val corner = if (midSummaryEncouragementCorner == "{MID_SUMMARY_ENCOURAGEMENT_CORNER}") "" else midSummaryEncouragementCorner
    ModalBottomSheet(
        onDismissRequest = dismiss,
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = {}
    ) {
        BottomSheetContent(
            dismiss = {
                scope.launch {
                    sheetState.hide()
                }.invokeOnCompletion {
                    dismiss()
                }
            },
            midSummaryWork = work,
            midSummaryEncouragementCorner = corner,
        )
    }
}


/**
 * Stateless layout shared by both overloads and the preview. The encouragement text is only shown
 * inside the branch for non-empty work, so an empty work string hides it even when it has text.
 */
@Composable
private fun BottomSheetContent(
    midSummaryWork: String,
    midSummaryEncouragementCorner: String,
    dismiss: () -> Unit,

    ){
    Box(modifier = Modifier.background(Color.White)) {
        Column{
            Text(
                text = stringResource(id = R.string.tutor_notes),
                modifier = Modifier.fillMaxWidth()
                    .padding(top=32.dp)
                    .padding(horizontal = 32.dp),
                style = CynotroTextStyle.textSmall500,
                color = CynotroColors.neutral400
            )
            Spacer(Modifier.height(CynotroSpacing.large))

            // The notes column fills 94% of the available height and scrolls on its own, while the
            // heading above it stays fixed.
            Column(
                modifier = Modifier
                    .fillMaxHeight(0.94f)
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.Start

            ) {
                // An empty work string is treated as still loading. For example, the second
                // overload passes "" for an unfilled work placeholder, so that sheet shows the
                // loading animation instead of notes.
                if(midSummaryWork.isNotEmpty()){
                    Text(
                        text = stringResource(R.string.tutor_given ),
                        style = CynotroTextStyle.textMedium700,
                    )
                    // The work text is rendered as LaTeX rather than plain text, so math in the
                    // summary is typeset.
                    LatexContentView(content = LatexContent(midSummaryWork))

                    Spacer(Modifier.height(CynotroSpacing.extraLarge))

                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(CynotroColors.neutral100, RoundedCornerShape(12.dp))
                            .padding(CynotroSpacing.large)
                    ) {
                        Column {
                            Text(
                                text = stringResource(R.string.tutor_keep_going),
                                style = CynotroTextStyle.textLarge700,
                            )
                            Spacer(Modifier.size(CynotroSpacing.small))
                            Text(
                                text = midSummaryEncouragementCorner,
                                style = CynotroTextStyle.textMedium500,
                            )
                        }
                    }
                }
                else{
                    LoadingAnimation()
                }
                // Leaves 120dp of blank space after the last item inside the scrolled column, in
                // both the loaded and loading states.
                Spacer(Modifier.height(120.dp))
            }


        }
        // Declared after the Column inside the Box, so the close button is drawn on top of the
        // content and aligned to the top end.
        IconButton(
            onClick = dismiss,
            modifier = Modifier.align(Alignment.TopEnd)
                .padding(
                    top = CynotroSpacing.extraSmall,
                    end= CynotroSpacing.extraSmall,
                ),
        ) {
            // The icon has no content description. Color.Unspecified keeps the drawable's own
            // colors instead of tinting it.
            Icon(ImageVector.vectorResource(ai.cynotro.app.feature.chat.R.drawable.ic_x), null, tint = Color.Unspecified)
        }
    }

}
/**
 * Calls the content directly with non-empty sample work, so the filled notes branch renders
 * instead of the loading animation.
 */
@Composable
 fun MidSummaryNotesBottomSheetPreview() {
    BottomSheetContent(
        dismiss = {},
        midSummaryWork = "Total Investment: X + Y = 50000",
        midSummaryEncouragementCorner = "Great job! You've converted the percentage into a decimal and set up the operation to find the service tax. You're well on your way!",
    )
}
