/*
 * Shows a modal bottom sheet that invites the user to share a solution, with an illustration, a
 * title and description, a share button and a close button in the corner. ShareSolutionBottomSheet
 * owns the ModalBottomSheet and passes its inputs to the stateless BottomSheetContent. The close
 * button's dismiss is wrapped so that the sheet animates shut before the caller's dismiss runs.
 * Drag and outside-tap dismissals go through onDismissRequest to the caller's dismiss without that
 * wrapper. The preview draws only the content, not the sheet around it.
 */
package ai.cynotro.app.feature.camera.ui.solution.bottomsheet

import ai.cynotro.app.core.lokalise.R as LokaliseR
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryButton
import ai.cynotro.app.core.ui.component.ProgressAnimation
import ai.cynotro.app.feature.camera.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.launch

/**
 * The caller supplies sheetState and decides whether this is composed at all. The dismiss callback
 * is how it learns the sheet has closed, whichever way the user closed it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShareSolutionBottomSheet(
    sheetState: SheetState,
    inProgress: Boolean,
    onClickShareCynotro: () -> Unit,
    dismiss: () -> Unit
) {
    // The scope is tied to this composition and runs the suspending hide() from a plain click
    // callback. It is cancelled when this composable leaves composition.
    val scope = rememberCoroutineScope()

    // The sheet's own dismiss request calls dismiss directly. Only the close button adds the extra
    // hide() step set up below.
    ModalBottomSheet(
        onDismissRequest = dismiss,
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = {
            Icon(
                ImageVector.vectorResource(R.drawable.ic_bottomsheet_draghandle),
                null
            )
        }
    ) {
        BottomSheetContent(
            inProgress = inProgress,
            onClickShareCynotro = onClickShareCynotro,
            dismiss = {
                // Hide the sheet with its animation before reporting the dismissal
                scope.launch { sheetState.hide() }
                    .invokeOnCompletion {
                        // invokeOnCompletion also runs when the launched job is cancelled. If the
                        // scope dies mid-animation, the caller is still told about the dismissal.
                        dismiss()
                    }
            }
        )
    }
}

@Composable
private fun BottomSheetContent(
    inProgress: Boolean,
    onClickShareCynotro: () -> Unit,
    dismiss: () -> Unit
) {
    // A Box lets the close button overlay the top-end corner of the column rather than take up a
    // row of its own.
    Box {
        // The column gets only start and end padding. Its top spacing comes from the drag handle
        // and its bottom spacing from the button's bottom padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(
                    start = CynotroSpacing.extraExtraLarge,
                    end = CynotroSpacing.extraExtraLarge
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The illustration has no content description, so accessibility services skip it and
            // read the title and description texts.
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_cynotro_share),
                contentDescription = null
            )
            Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))
            Text(
                text = stringResource(LokaliseR.string.share_drawer_title),
                color = CynotroColors.primaryTextColor,
                textAlign = TextAlign.Center,
                style = CynotroTextStyle.heading2
            )
            Spacer(modifier = Modifier.height(CynotroSpacing.small))
            Text(
                text = stringResource(LokaliseR.string.share_drawer_description),
                color = CynotroColors.primaryTextColor,
                textAlign = TextAlign.Center,
                style = CynotroTextStyle.textLarge500
            )
            Spacer(modifier = Modifier.height(CynotroSpacing.large))
            // Clicks go straight to onClickShareCynotro. Nothing here closes the sheet after
            // sharing, so that is up to the caller.
            PrimaryButton(
                onClick = onClickShareCynotro,
                modifier = Modifier.padding(bottom = CynotroSpacing.large)
            ) {
                Row(
                    modifier = Modifier.padding(
                        horizontal = CynotroSpacing.large,
                        vertical = 14.dp
                    ),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // inProgress only changes what is drawn: the spinner takes the icon's place
                    // and the label dims, while clicks still go to onClickShareCynotro.
                    if (inProgress) {
                        ProgressAnimation()
                    } else {
                        Icon(
                            painter = painterResource(R.drawable.ic_share),
                            contentDescription = null,
                            tint = Color.White
                        )
                    }
                    Spacer(modifier = Modifier.width(CynotroSpacing.small))
                    // The label stays in place in both states. Only its colour changes: neutral200
                    // while inProgress is true, white otherwise.
                    Text(
                        text = stringResource(LokaliseR.string.solver_share),
                        color = if (inProgress) CynotroColors.neutral200 else Color.White,
                        textAlign = TextAlign.Center,
                        style = CynotroTextStyle.textMedium700
                    )
                }
            }
        }
        // onClick receives the wrapped dismiss, so tapping close first hides the sheet and then
        // notifies the caller.
        IconButton(
            onClick = dismiss,
            modifier = Modifier
                .align(alignment = Alignment.TopEnd)
                .padding(top = CynotroSpacing.extraSmall, end = CynotroSpacing.extraSmall)
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_cynotro_close),
                contentDescription = null,
            )
        }
    }
}

/**
 * The preview renders the content in its idle state with no-op callbacks. It shows no sheet, scrim
 * or drag handle, and it never shows the spinner.
 */
@Preview
@Composable
fun ShareSolutionBottomSheetPreview() {
    BottomSheetContent(
        inProgress = false,
        onClickShareCynotro = {},
        dismiss = {}
    )
}
