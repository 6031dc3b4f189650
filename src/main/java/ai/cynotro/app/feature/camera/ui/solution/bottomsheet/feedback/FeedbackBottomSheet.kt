/*
 * Shows a modal bottom sheet that asks whether a solution helped and lists feedback options as
 * tappable rows. FeedbackBottomSheet reads the selected index from the view model and passes it to
 * BottomSheetContent, which draws one FeedbackRow per string resource id. Tapping a row sends the
 * resolved text to the view model. When the view model calls back, the sheet animates away and
 * dismiss receives a response based on the tapped index. Closing with the X button, swiping down
 * or tapping outside reports DISMISSED and sends nothing.
 */
package ai.cynotro.app.feature.camera.ui.solution.bottomsheet.feedback

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.component.CynotroDivider
import ai.cynotro.app.data.remote.repository.UserFeedbackType
import ai.cynotro.app.feature.camera.R
import ai.cynotro.app.feature.camera.ui.home.view.homebottomsheets.FeedbackResponse
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import kotlinx.coroutines.launch

@Composable
fun FeedbackBottomSheet(
    solutionId: Int,
    sheetState: SheetState,
    dismiss: (response: FeedbackResponse) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: FeedbackViewModel = hiltViewModel(),
) {
    // The view model gets the option's text rather than its resource id, so the id is resolved
    // here with the context at tap time.
    val context = LocalContext.current
    // This scope is tied to the composition and runs the suspending sheetState.hide() from click
    // callbacks.
    val scope = rememberCoroutineScope()

    // Collecting as state recomposes the rows when the selection changes, so the chosen row turns
    // bold and shows its check.
    val selectedIndex by viewModel.selectedItemStateFlow.collectAsState()
    val inProgress by viewModel.inProgressStateFlow.collectAsState()

    // The empty dragHandle removes the default handle. A swipe down or an outside tap goes through
    // onDismissRequest and reports DISMISSED without sending feedback.
    ModalBottomSheet(
        onDismissRequest = { dismiss(FeedbackResponse.DISMISSED) },
        modifier = modifier,
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = {},
    ) {
        // The Box lets the close button sit over the content's top-right corner.
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            BottomSheetContent(
                selectedIndex = selectedIndex,
                feedbackItems = viewModel.feedbackItems,
                onSelectItem = { selection ->
                    if (selection != FeedbackViewModel.ITEM_NOT_SELECTED) {
                        // The selection indexes the list of resource ids; for example, selection 1
                        // resolves the second option's string.
                        val text = context.getString(viewModel.feedbackItems[selection])
                        // The explanation is always empty and the type is fixed to tutorMode. The
                        // trailing lambda goes to onSendFeedback, so the sheet closes only when
                        // the view model invokes it.
                        viewModel.onSendFeedback(
                            selectedIndex = selection,
                            solutionId = solutionId,
                            content = text,
                            explanation = "",
                            userFeedbackType = UserFeedbackType.tutorMode
                        ) {
                            // Hiding runs first, and invokeOnCompletion calls dismiss only after
                            // the hide coroutine ends. The caller therefore removes the sheet once
                            // it is off screen.
                            scope
                                .launch {
                                    sheetState.hide()
                                }
                                .invokeOnCompletion {
                                    // The item at index 2 counts as negative feedback
                                    dismiss(
                                        if (selection != 2) {
                                            // With the three options used in the preview, indices
                                            // 0 and 1 give POSITIVE and index 2 gives NEGATIVE.
                                            // With a longer list, every index except 2 still
                                            // counts as positive.
                                            FeedbackResponse.POSITIVE
                                        } else {
                                            FeedbackResponse.NEGATIVE
                                        },
                                    )
                                }
                        }
                    }
                },
            )
            // The close button uses the same hide-then-dismiss order but always reports DISMISSED.
            IconButton(
                onClick = {
                    scope.launch { sheetState.hide() }.invokeOnCompletion {
                        dismiss(FeedbackResponse.DISMISSED)
                    }
                },
                modifier =
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(
                            top = CynotroSpacing.extraSmall,
                            end = CynotroSpacing.extraSmall,
                        ),
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_close_outline),
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * Stateless layout: the selection is only displayed here, and taps are passed back by index. A
 * selectedIndex of -1, as in the preview, matches no row.
 */
@Composable
private fun BottomSheetContent(selectedIndex: Int, feedbackItems: List<Int>, onSelectItem: (index: Int) -> Unit) {
    Box(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraLarge))

            Image(
                painter = painterResource(id = R.drawable.ic_cynotro_06),
                contentDescription = null,
                modifier =
                    Modifier
                        .padding(horizontal = CynotroSpacing.extraExtraLarge)
                        .size(48.dp),
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = "Was the solution helpful?",
                modifier =
                    Modifier
                        .padding(horizontal = CynotroSpacing.extraExtraLarge),
                textAlign = TextAlign.Start,
                style = CynotroTextStyle.heading2,
            )
            Spacer(modifier = Modifier.height(32.dp))
            CynotroDivider(modifier = Modifier.padding(horizontal = CynotroSpacing.extraExtraLarge))
            // Each row is marked selected when its position equals selectedIndex, and a tap
            // reports that same position back.
            feedbackItems.forEachIndexed { index, feedbackRes ->
                FeedbackRow(
                    text = stringResource(feedbackRes),
                    selectedIndex == index,
                    CynotroColors.primaryColor,
                ) { onSelectItem(index) }
            }
            Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraLarge))
        }
    }
}

/**
 * A row highlights in the given color when it is selected or while it is held down, and otherwise
 * uses the primary text color.
 */
@Composable
fun FeedbackRow(
    text: String,
    isSelected: Boolean = false,
    color: Color,
    onClick: () -> Unit = {},
) {
    // The remembered interaction source is shared with clickable, so this composable can watch the
    // press state that the ripple also uses.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // The outer padding and clip come before clickable, which keeps the ripple inside the rounded
    // inset. The inner padding comes after clickable, so that padding is part of the touch area.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = CynotroSpacing.extraLarge)
                .clip(CynotroShapes.smallRoundedCorner)
                .clickable(
                    interactionSource = interactionSource,
                    indication = LocalIndication.current,
                    onClick = { onClick() },
                )
                .padding(
                    horizontal = CynotroSpacing.large,
                    vertical = CynotroSpacing.large,
                ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A selected row uses the heavier 700 style, and an unselected row uses 500.
        val style = if (isSelected) CynotroTextStyle.textLarge700 else CynotroTextStyle.textLarge500

        // Colour choice: a selected row uses color, an unselected row being pressed uses color,
        // and any other row uses primaryTextColor. The weight of 1f pushes the check icon to the
        // end of the row.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = if (!isSelected) (if (isPressed) color else CynotroColors.primaryTextColor) else color,
            style = style,
        )
        // The check also appears during a press, which previews the selection before the tap
        // completes.
        if (isSelected || isPressed) {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_check),
                contentDescription = null,
                tint = color,
            )
        }
    }
    // Each row draws its own divider below itself, so with the divider above the list every option
    // sits between two lines.
    CynotroDivider(modifier = Modifier.padding(horizontal = CynotroSpacing.extraExtraLarge))
}

@Preview
@Composable
fun FeedbackBottomSheetPreview() {
    // The third entry is the option that FeedbackBottomSheet maps to NEGATIVE.
    val feedbackItems = listOf(
        ai.cynotro.app.core.lokalise.R.string.tutor_i_loved_it,
        ai.cynotro.app.core.lokalise.R.string.tutor_it_was_ok,
        ai.cynotro.app.core.lokalise.R.string.general_no,
    )
    // The preview renders only the inner content, so it needs neither a view model nor a
    // SheetState.
    BottomSheetContent(
        selectedIndex = -1,
        feedbackItems = feedbackItems,
    ) { }
}
