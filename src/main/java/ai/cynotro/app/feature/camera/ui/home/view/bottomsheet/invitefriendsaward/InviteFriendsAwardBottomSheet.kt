/*
 * Shows a modal bottom sheet that tells the user how many snaps they get for inviting friends,
 * with a claim button and a close icon. The snap count comes from the injected view model's
 * viewState flow, is collected as Compose state, and is passed as a plain Int to a stateless
 * content composable. Because that content composable takes no view model, the preview can render
 * it with a fixed number. Both the claim button and the close icon use one hide callback that
 * animates the sheet shut before calling dismiss, while a swipe or an outside tap calls dismiss
 * directly.
 */
package ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.invitefriendsaward

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryTextButton
import ai.cynotro.app.feature.camera.R
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import kotlinx.coroutines.launch

/**
 * The caller supplies sheetState and dismiss, and this function only animates the sheet and
 * reports the dismissal, so removing the sheet from composition is left to dismiss. By default the
 * view model is the Hilt-provided instance from the current ViewModelStoreOwner.
 */
@Composable
fun InviteFriendsAwardBottomSheet(
    sheetState: SheetState,
    dismiss: () -> Unit,
    viewModel: InviteFriendsAwardViewModel = hiltViewModel(),
) {
    // Get the invite friends snap award from the view model state
    val viewState by viewModel.viewState.collectAsState()
    // Reading viewState here means a new award value recomposes the sheet, and the count is passed
    // down unchanged.
    val inviteFriendsAwardSnaps = viewState.inviteFriendsSnapAward

    // This scope is tied to the sheet's place in composition, so a hide still running when that
    // composition ends is cancelled.
    val scope = rememberCoroutineScope()

    // Keying remember on scope, sheetState and dismiss keeps the same lambda instance across
    // recompositions until one of them changes, so the callbacks built from it below stay stable
    // too.
    val onHide = remember(scope, sheetState, dismiss) {
        {
            // hide() is a suspending animation, so it must run in a coroutine. invokeOnCompletion
            // fires whether the job finishes or is cancelled, so dismiss is reported in both
            // cases.
            scope.launch { sheetState.hide() }.invokeOnCompletion {
                dismiss()
            }
            // Ending with Unit makes the lambda a () -> Unit instead of one that returns the Job
            // from launch.
            Unit
        }
    }

    // The sheet raises this request after a swipe down or a tap outside, when it is already
    // closing, so dismiss is called directly without running a second hide.
    val onDismissRequest = remember(dismiss) { { dismiss() } }

    // ModalBottomSheet composable to display the invite friends award UI
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = {},
    ) {
        // Both callbacks wrap the same onHide, so claiming and closing behave the same here: the
        // sheet hides and dismiss runs, with no separate claim action.
        val onClickConfirm = remember(onHide) { { onHide() } }
        val onCloseClick = remember(onHide) { { onHide() } }
        // Only the two callbacks and the count go down, which keeps the content free of the view
        // model and the sheet state.
        BottomSheetContent(onClickConfirm, onCloseClick, inviteFriendsAwardSnaps)
    }
}

// Composable function to display the content of the invite friends award bottom sheet
@Composable
private fun BottomSheetContent(
    onClickConfirm: () -> Unit,
    dismiss: () -> Unit,
    inviteFriendsSnapAward: Int,
) {
    // The Box lets the close icon overlay the top-right corner of the scrolling column instead of
    // taking a row of its own.
    Box {
        // UI elements for the invite friends award content
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Spacer for vertical spacing
            Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraLarge))

            // Image representing the invite friends awards snaps
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_cynotro_free_snaps),
                contentDescription = null,
            )

            // Spacer for additional vertical spacing
            Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))

            // Text displaying the main title of the invite friends award
            Text(
                text = stringResource(
                    id = ai.cynotro.app.core.lokalise.R.string.invite_friends_award_title,
                    inviteFriendsSnapAward.toString(),
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = CynotroSpacing.extraExtraLarge,
                        end = CynotroSpacing.extraExtraLarge,
                    ),
                color = CynotroColors.primaryTextColor,
                textAlign = TextAlign.Center,
                style = CynotroTextStyle.heading2,
            )

            // Spacer for additional vertical spacing
            Spacer(modifier = Modifier.height(CynotroSpacing.small))

            // Text displaying a description related to the invite friends award
            Text(
                text = stringResource(
                    id = ai.cynotro.app.core.lokalise.R.string.awards_inviting_user_award_description,
                    inviteFriendsSnapAward,
                ),
                modifier =
                Modifier.padding(
                    start = CynotroSpacing.extraExtraLarge,
                    end = CynotroSpacing.extraExtraLarge,
                ),
                color = CynotroColors.primaryTextColor,
                textAlign = TextAlign.Center,
                style = CynotroTextStyle.textLarge500,
            )

            // Spacer for additional vertical spacing
            Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))

            // Button for claiming the invite friends award
            PrimaryTextButton(
                text = stringResource(
                    id = ai.cynotro.app.core.lokalise.R.string.invite_friends_award_claim,
                    inviteFriendsSnapAward,
                ),
                onClick = { onClickConfirm() },
                modifier =
                Modifier.padding(
                    start = CynotroSpacing.extraExtraLarge,
                    bottom = CynotroSpacing.large,
                    end = CynotroSpacing.extraExtraLarge,
                ),
            )
        }

        // Close button to dismiss the bottom sheet
        IconButton(
            onClick = { dismiss() },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(end = CynotroSpacing.extraSmall, top = CynotroSpacing.extraSmall),
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
            )
        }
    }
}

// Preview Composable function to display a preview of the invite friends award bottom sheet
@Preview
@Composable
fun FreeSnapsBottomSheetPreview() {
    // The preview uses no-op callbacks and a fixed count of 20, and it calls the content without
    // ModalBottomSheet or a view model, so only the layout renders, with 20 filling each text's
    // count argument.
    val onClickConfirm = remember { {} }
    val dismiss = remember { {} }

    BottomSheetContent(onClickConfirm, dismiss, 20)
}
