/*
 * Shows a white modal bottom sheet with an icon, a title, a subtitle and two buttons, driven
 * entirely by the caller's state and callbacks. The confirm button calls onClickLeaveClassroom,
 * and the decline button animates the sheet closed before calling dismiss. The caller owns
 * inProgress: while it is true, the confirm button is disabled and shows a progress animation.
 * BottomSheetContent holds the layout, so the preview can render it without a SheetState.
 */
package ai.cynotro.app.feature.camera.ui.crop.view.bottomsheet

import ai.cynotro.app.core.lokalise.R as LokaliseR
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryTextButton
import ai.cynotro.app.feature.camera.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun UnavailableForClassroomBottomSheet(
    inProgress: Boolean,
    sheetState: SheetState,
    onClickLeaveClassroom: () -> Unit,
    dismiss: () -> Unit,
) {
    // This scope is tied to the composition and is cancelled when the sheet leaves it.
    val coroutineScope = rememberCoroutineScope()
    // A swipe down or a tap outside goes through onDismissRequest, which calls dismiss directly
    // with no hide call here. The empty dragHandle removes the default handle.
    ModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = { dismiss() },
        containerColor = Color.White,
        dragHandle = {},
    ) {
        BottomSheetContent(
            inProgress = inProgress,
            onClickLeaveClassroom = {
                onClickLeaveClassroom()
            },
            dismiss = {
                // Let the sheet finish its hide animation before dismissing it.
                coroutineScope.launch {
                    sheetState.hide()
                }.invokeOnCompletion {
                    // invokeOnCompletion also runs if the hide coroutine is cancelled, so dismiss
                    // still fires if the scope ends mid-animation.
                    dismiss()
                }
            },
        )
    }
}

@Composable
private fun BottomSheetContent(
    inProgress: Boolean,
    onClickLeaveClassroom: () -> Unit,
    dismiss: () -> Unit,
) {
    // The items stack top to bottom and are centred horizontally, using the theme's spacing scale
    // between them.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraLarge))
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = R.drawable.ic_unavailable),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(CynotroSpacing.large))
        // The title and subtitle share the same horizontal padding as the buttons, so all of them
        // line up within one column width.
        Text(
            text = stringResource(id = LokaliseR.string.classroom_disabled_feature_drawer_title),
            modifier = Modifier.padding(
                start = CynotroSpacing.extraExtraLarge,
                end = CynotroSpacing.extraExtraLarge,
            ),
            style = CynotroTextStyle.heading2,
            textAlign = TextAlign.Center,
            color = CynotroColors.primaryTextColor,
        )
        Spacer(modifier = Modifier.height(CynotroSpacing.small))
        Text(
            modifier = Modifier.padding(
                start = CynotroSpacing.extraExtraLarge,
                end = CynotroSpacing.extraExtraLarge,
            ),
            text = stringResource(id = LokaliseR.string.classroom_disabled_feature_drawer_subtitle),
            style = CynotroTextStyle.textLarge500,
            textAlign = TextAlign.Center,
            color = CynotroColors.primaryTextColor,
        )
        Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))
        // While inProgress is true, this button is disabled and animated, so repeated taps cannot
        // trigger a second leave request. Its colours override the PrimaryTextButton defaults.
        PrimaryTextButton(
            text = stringResource(id = LokaliseR.string.classroom_disabled_feature_drawer_confirm_cta),
            modifier = Modifier.padding(
                start = CynotroSpacing.extraExtraLarge,
                end = CynotroSpacing.extraExtraLarge,
                bottom = CynotroSpacing.large,
            ),
            enabled = !inProgress,
            showProgressAnimation = inProgress,
            onClick = {
                onClickLeaveClassroom()
            },
            containerColor = Color.White,
            shadeColor = CynotroColors.neutral300,
            textColor = CynotroColors.primaryTextColor,
        )
        // The decline button keeps the default colours and has no enabled flag, so it stays
        // tappable even while a leave request is in progress.
        PrimaryTextButton(
            text = stringResource(id = LokaliseR.string.classroom_disabled_feature_drawer_decline_cta),
            onClick = {
                dismiss()
            },
            modifier = Modifier.padding(
                start = CynotroSpacing.extraExtraLarge,
                end = CynotroSpacing.extraExtraLarge,
                bottom = CynotroSpacing.large,
            ),
        )
    }
}

@Preview
@Composable
fun UnavailableForClassroomBottomSheetPreview() {
    // Only the content is previewed, with inProgress set to true to show the loading state. The
    // third positional argument is the no-op dismiss.
    BottomSheetContent(
        inProgress = true,
        onClickLeaveClassroom = { },
        {},
    )
}
