/*
 * Shows a modal bottom sheet that offers the personal tutor, with an image, a title, a description
 * and buttons that change with how the sheet was opened. The public composable owns the
 * ModalBottomSheet. It wraps the caller's dismiss callback so that taps inside the sheet first
 * animate it closed and only then report the dismissal. The private content composable only lays
 * out the UI and calls the callbacks it is given. The preview renders that content on its own,
 * without the sheet around it.
 */
package ai.cynotro.app.feature.camera.ui.solution.tutoring.bottomsheet

import ai.cynotro.app.core.lokalise.R as LokaliseR
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryTextButton
import ai.cynotro.app.core.utilities.utils.BrandingUtil
import ai.cynotro.app.feature.camera.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import kotlinx.coroutines.launch

/**
 * The caller owns sheetState. A swipe down or a tap outside calls dismiss directly through
 * onDismissRequest. onClickTryPersonalTutor is passed through without hiding the sheet, so closing
 * it after that tap is up to the caller.
 */
@Composable
fun TryPersonalTutorBottomSheet(
    sheetState: SheetState,
    dismiss: () -> Unit,
    onClickTryPersonalTutor: () -> Unit = {},
    isFromSolveButton: Boolean = false,
    viewModel: TryPersonalTutorViewModel = hiltViewModel()
) {
    // The scope is tied to this composition, so the hide() coroutine is cancelled if the sheet
    // leaves the composition.
    val scope = rememberCoroutineScope()
    // An empty dragHandle lambda removes the default handle, and the white container matches the
    // content's own background.
    ModalBottomSheet(
        onDismissRequest = dismiss,
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = {}
    ) {
        BottomSheetContent(
            // hide the sheet first, then report the dismissal
            dismiss = {
                scope.launch {
                    sheetState.hide()
                }.invokeOnCompletion {
                    dismiss()
                }
            },
            isFromSolveButton = isFromSolveButton,
            onClickTryPersonalTutor = onClickTryPersonalTutor
        )
    }
}

/**
 * The close icon, "no thanks" and "got it" all call the same dismiss, so each of them goes through
 * the hide-then-report path set up above.
 */
@Composable
private fun BottomSheetContent(
    dismiss: () -> Unit,
    isFromSolveButton: Boolean,
    onClickTryPersonalTutor: () -> Unit
) {
    // The Box lets the close button sit over the top-right corner of the column instead of taking
    // space in its flow.
    Box {
        Column(
            modifier = Modifier.fillMaxWidth().background(Color.White)
                .padding(start = CynotroSpacing.extraExtraLarge, top = CynotroSpacing.extraLarge, end = 30.dp, bottom = CynotroSpacing.large),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_cynotro_tutor), contentDescription = null,
                modifier = Modifier.padding(top = CynotroSpacing.extraExtraLarge)
            )
            Spacer(Modifier.height(CynotroSpacing.extraLarge))
            Text(
                text = stringResource(LokaliseR.string.tutor_drawer_title_personal_tutor),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = CynotroTextStyle.heading2,
            )
            Spacer(Modifier.height(CynotroSpacing.small))
            Text(
                text = stringResource(LokaliseR.string.tutor_drawer_description_personal_tutor),
                textAlign = TextAlign.Center,
                style = CynotroTextStyle.textLarge500
            )
            Spacer(Modifier.height(CynotroSpacing.extraLarge))
            // When true, two buttons are shown: one dismisses and one starts the tutor. When
            // false, only a "got it" button is shown, so onClickTryPersonalTutor cannot be reached
            // from this layout.
            if (isFromSolveButton) {
                PrimaryTextButton(
                    stringResource(LokaliseR.string.general_no_thanks), dismiss,
                    modifier = Modifier.padding(end = 10.dp),
                    containerColor = Color.White,
                    shadeColor = CynotroColors.neutral300,
                    textColor = CynotroColors.primaryTextColor
                )
                Spacer(Modifier.height(CynotroSpacing.small))
                PrimaryTextButton(
                    stringResource(LokaliseR.string.tutor_try_tutor),
                    onClickTryPersonalTutor,
                    modifier = Modifier.padding(end = 10.dp),
                    containerColor = if (BrandingUtil.isCynotroAI()) CynotroColors.primaryAzul else CynotroColors.primaryColor,
                    shadeColor = if (BrandingUtil.isCynotroAI()) CynotroColors.shadeAzul else CynotroColors.primaryShadeColor,
                    textColor = Color.White
                )
            } else {
                PrimaryTextButton(
                    stringResource(LokaliseR.string.general_got_it), dismiss,
                    modifier = Modifier.padding(CynotroSpacing.large),
                    containerColor = Color.White,
                    shadeColor = CynotroColors.neutral300,
                    textColor = CynotroColors.primaryTextColor
                )
            }
        }
        // close button
        IconButton(
            onClick = dismiss,
            modifier = Modifier.align(Alignment.TopEnd)
                .padding(top = CynotroSpacing.extraSmall, end = CynotroSpacing.extraSmall)
        ) {
            // Color.Unspecified keeps the drawable's own colours instead of tinting it with the
            // content colour.
            Icon(painterResource(R.drawable.ic_x), null, tint = Color.Unspecified)
        }
    }
}

@Preview
@Composable
private fun TryPersonalTutorBottomSheetPreview() {
    // The preview uses the two-button layout with empty callbacks, so nothing happens when its
    // buttons are tapped.
    BottomSheetContent(
        dismiss = {},
        isFromSolveButton = true,
        onClickTryPersonalTutor = {}
    )
}
