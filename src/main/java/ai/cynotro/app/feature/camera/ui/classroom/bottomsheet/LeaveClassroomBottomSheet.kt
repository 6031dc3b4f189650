/*
 * Shows a modal bottom sheet that asks the user to confirm leaving a classroom.
 * LeaveClassroomBottom wraps the stateless BottomSheetContent in a ModalBottomSheet. A tap on the
 * confirm button goes straight to onClickLeaveClassroom. A tap on the decline button first
 * animates the sheet closed and then calls dismiss. The caller owns sheetState and the inProgress
 * flag, and must stop showing the sheet once dismiss runs.
 */
package ai.cynotro.app.feature.camera.ui.classroom.bottomsheet

import ai.cynotro.app.core.lokalise.R as LokaliseR
import ai.cynotro.app.core.model.domain.MyClassroom
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryTextButton
import ai.cynotro.app.feature.camera.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.foundation.layout.Spacer
import kotlinx.coroutines.launch

/**
 * Confirming never hides the sheet here, so the caller has to close it after the leave succeeds.
 * Dismissals raised by the sheet itself, through onDismissRequest, call dismiss directly without
 * the extra hide step.
 */
@Composable
fun LeaveClassroomBottom(
    classroom: MyClassroom,
    inProgress: Boolean,
    sheetState: SheetState,
    onClickLeaveClassroom: () -> Unit,
    dismiss: () -> Unit,
) {
    // SheetState.hide is a suspend function, so it needs a scope tied to this composition.
    val scope = rememberCoroutineScope()

    ModalBottomSheet(
        containerColor = Color.White,
        onDismissRequest = { dismiss() },
        sheetState = sheetState,
        dragHandle = {},
    ) {
        BottomSheetContent(classroom, inProgress, onClickLeaveClassroom) {
            // Animate the sheet closed before notifying the caller.
            scope.launch {
                sheetState.hide()
            }.invokeOnCompletion {
                dismiss()
            }
        }
    }
}

/**
 * Holds the layout only. Its dismiss is the wrapper's hide-then-dismiss lambda, not the caller's
 * raw callback.
 */
@Composable
private fun BottomSheetContent(
    classroom: MyClassroom,
    inProgress: Boolean,
    onClickLeaveClassroom: () -> Unit,
    dismiss: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(CynotroSpacing.extraExtraLarge))

        Image(painter = painterResource(id = R.drawable.ic_cynotro_sad), contentDescription = null)

        Spacer(Modifier.height(CynotroSpacing.large))

        Text(
            modifier = Modifier.padding(
                start = CynotroSpacing.extraExtraLarge,
                end = CynotroSpacing.extraExtraLarge
            ),
            text = stringResource(LokaliseR.string.classroom_leave_drawer_title, classroom.name),
            color = CynotroColors.primaryTextColor,
            textAlign = TextAlign.Center,
            style = CynotroTextStyle.heading2
        )
        Spacer(Modifier.height(CynotroSpacing.small))

        Text(
            modifier = Modifier.padding(
                start = CynotroSpacing.extraExtraLarge,
                end = CynotroSpacing.extraExtraLarge
            ),
            text = stringResource(LokaliseR.string.classroom_leave_drawer_subtitle),
            color = CynotroColors.primaryTextColor,
            textAlign = TextAlign.Center,
            style = CynotroTextStyle.textLarge500,
        )

        Spacer(Modifier.height(CynotroSpacing.extraLarge))
        PrimaryTextButton(
            text = stringResource(LokaliseR.string.classroom_leave_drawer_confirm_cta),
            modifier = Modifier.padding(
                start = CynotroSpacing.extraExtraLarge,
                end = CynotroSpacing.extraExtraLarge,
                bottom = CynotroSpacing.large
            ),
            showProgressAnimation = inProgress,
            onClick = onClickLeaveClassroom,
            containerColor = CynotroColors.primaryRed,
            shadeColor = CynotroColors.shadeRed,
            enabled = !inProgress
        )

        PrimaryTextButton(
            text = stringResource(LokaliseR.string.classroom_leave_drawer_decline_cta),
            modifier = Modifier.padding(
                start = CynotroSpacing.extraExtraLarge,
                end = CynotroSpacing.extraExtraLarge,
                bottom = CynotroSpacing.large
            ),
            onClick = dismiss,
            containerColor = Color.White,
            shadeColor = CynotroColors.neutral300,
            textColor = CynotroColors.primaryTextColor,
        )
    }
}

@Preview
@Composable
fun LeaveClassroomBottomPreview() {
    // The four constructor arguments are positional. The shown layout reads only name.
    val classroom = MyClassroom(
        "Love Math", "Mrs. Jane Doe", false, false
    )
    // The preview renders only the content, because ModalBottomSheet would need a live SheetState.
    BottomSheetContent(classroom, false, onClickLeaveClassroom = { }, dismiss = { })
}
