/*
 * Shows a modal bottom sheet that offers a referral snap award and lets the user claim it. The
 * state comes from a Hilt-provided view model. The confirm button calls onGetFreeSnapsClicked with
 * the referral code. A true success flag hides the sheet with its animation and then runs the
 * caller's dismiss callback. A non-empty error string opens an error dialog, and closing that
 * dialog writes the empty string back into the state. BottomSheetContent is stateless: it receives
 * only plain values and callbacks, which is why the preview can render it without a view model.
 */
package ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.freesnaps

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryButton
import ai.cynotro.app.core.ui.component.ErrorDialog
import ai.cynotro.app.core.ui.component.ProgressAnimation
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import kotlinx.coroutines.launch

@ExperimentalMaterial3Api
@Composable
fun FreeSnapsBottomSheet(
    referralCode: String,
    sheetState: SheetState,
    dismiss: () -> Unit,
    viewModel: FreeSnapsViewModel = hiltViewModel(),
) {
    val viewState by viewModel.viewState.collectAsState()
    // The destructuring is positional, so it depends on the property order of the view state
    // class. isSuccess and inProgress are both Boolean, so swapping them there would compile and
    // silently mix them up.
    val (isSuccess, inProgress, referralReceivedSnapAward, errorMessage) = viewState

    // The scope is tied to this composition. invokeOnCompletion also fires when the hide job is
    // cancelled, for example when the sheet leaves composition mid-animation, so dismiss still
    // runs in that case.
    val scope = rememberCoroutineScope()
    // Hide the sheet with its animation first, then notify the caller
    val dismissAnimated: () -> Unit = {
        val sheetDismissJob = scope.launch { sheetState.hide() }
        sheetDismissJob.invokeOnCompletion { dismiss() }
    }

    // A swipe-down or a tap outside the sheet goes straight to dismiss and not through
    // dismissAnimated. The empty dragHandle lambda removes the default handle, leaving the close
    // icon as the visible way to close the sheet.
    ModalBottomSheet(
        onDismissRequest = { dismiss() },
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = {},
    ) {
        BottomSheetContent(
            inProgress,
            referralReceivedSnapAward,
            onClickConfirm = { viewModel.onGetFreeSnapsClicked(referralCode) },
            dismiss = { dismissAnimated.invoke() })
    }

    // Keyed on isSuccess, so the effect restarts only when the flag changes. On first composition
    // it is normally false and does nothing. If it flips to true, the sheet hides once; it does
    // not repeat while the flag stays true.
    LaunchedEffect(key1 = isSuccess) {
        if (isSuccess) dismissAnimated.invoke()
    }

    // Handle errors
    if (errorMessage.isNotEmpty()) {
        ErrorDialog(error = errorMessage) {
            viewModel.updateState { state ->
                state.copy(
                    error = "",
                )
            }
        }
    }
}

@ExperimentalMaterial3Api
@Composable
private fun BottomSheetContent(
    inProgress: Boolean,
    referralReceivedSnapAward: Int,
    onClickConfirm: () -> Unit,
    dismiss: () -> Unit,
) {
    // A Box lets the close button sit on top of the top-end corner of the column instead of taking
    // space in its flow.
    Box {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraLarge))

            Image(
                imageVector = ImageVector.vectorResource(ai.cynotro.app.feature.camera.R.drawable.ic_cynotro_free_snaps),
                contentDescription = null,
            )

            Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))

            // Title
            val title = stringResource(
                R.string.invite_friends_award_title,
                referralReceivedSnapAward.toString(),
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = CynotroSpacing.extraExtraLarge),
                text = title,
                color = CynotroColors.primaryTextColor,
                textAlign = TextAlign.Center,
                style = CynotroTextStyle.heading2,
            )

            Spacer(modifier = Modifier.height(CynotroSpacing.small))

            // Message
            val message = stringResource(
                R.string.invite_friends_description,
                referralReceivedSnapAward,
            )

            Text(
                modifier = Modifier.padding(horizontal = CynotroSpacing.extraExtraLarge),
                text = message,
                color = CynotroColors.primaryTextColor,
                textAlign = TextAlign.Center,
                style = CynotroTextStyle.textLarge500,
            )

            Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))

            // Button
            PrimaryButton(
                onClick = onClickConfirm,
                modifier = Modifier.padding(
                    start = CynotroSpacing.extraExtraLarge,
                    end = CynotroSpacing.extraExtraLarge,
                    bottom = CynotroSpacing.large,
                ),
                containerColor = if (inProgress) Color.White else CynotroColors.primaryColor,
                shadeColor = if (inProgress) CynotroColors.neutral400 else CynotroColors.primaryShadeColor,
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                    modifier = Modifier.padding(horizontal = CynotroSpacing.large, vertical = 14.dp),
                ) {
                    // The spinner and its spacer are placed only during progress, so the label
                    // stays centred alone otherwise.
                    if (inProgress) {
                        ProgressAnimation(color = CynotroColors.neutral400)
                        Spacer(modifier = Modifier.width(CynotroSpacing.small))
                    }

                    Text(
                        text = stringResource(
                            R.string.invite_friends_award_claim,
                            referralReceivedSnapAward,
                        ),
                        color = if (!inProgress) Color.White else CynotroColors.neutral400,
                        textAlign = TextAlign.Center,
                        style = CynotroTextStyle.textMedium700,
                    )
                }
            }
        }

        // Declared after the column so it is drawn above it. The close button uses the animated
        // dismiss passed in from the caller.
        IconButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = CynotroSpacing.extraSmall,
                    end = CynotroSpacing.extraSmall,
                ),
            onClick = dismiss,
        ) {
            Icon(
                modifier = Modifier.size(CynotroSpacing.large),
                imageVector = ImageVector.vectorResource(ai.cynotro.app.feature.camera.R.drawable.ic_clear),
                tint = CynotroColors.neutral700,
                contentDescription = "Close",
            )
        }
    }
}

/**
 * Renders the in-progress look with an award of 20 and no-op callbacks, with no view model or
 * sheet state needed.
 */
@Preview(showSystemUi = false, showBackground = true, device = "spec:parent=pixel_5")
@ExperimentalMaterial3Api
@Composable
fun FreeSnapsBottomSheetPreview() {
    BottomSheetContent(
        inProgress = true,
        referralReceivedSnapAward = 20,
        onClickConfirm = {},
        dismiss = {},
    )
}
