/*
 * Shows a modal bottom sheet that welcomes the user to a classroom they joined. It holds a teacher
 * illustration, a title made from the classroom name, a subtitle made from the teacher name and a
 * call-to-action button. The public composable owns the sheet container and takes its SheetState
 * and callbacks from the caller. A private composable lays out the content, so the preview can
 * render it without a sheet.
 */
package ai.cynotro.app.feature.camera.ui.classroom.bottomsheet

import ai.cynotro.app.core.model.domain.MyClassroom
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryTextButton
import ai.cynotro.app.feature.camera.R
import ai.cynotro.app.core.lokalise.R as LokaliseR
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import kotlinx.coroutines.launch

@Composable
fun WelcomeToClassroomBottom(
    classroom: MyClassroom,
    sheetState: SheetState,
    onClickStartLearning: () -> Unit,
    dismiss: () -> Unit
) {
    val scope = rememberCoroutineScope()
    // An empty dragHandle removes the default grip bar. onDismissRequest passes swipe-downs,
    // outside taps and back presses to the caller's dismiss, so the caller decides when this
    // composable leaves composition.
    ModalBottomSheet(
        onDismissRequest = dismiss,
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = {}
    ) {
        BottomSheetContent(
            classroom = classroom,
            onClickStartLearning = onClickStartLearning
        ) { scope.launch { sheetState.hide() }.invokeOnCompletion { dismiss() } }
    }
}

@Composable
private fun BottomSheetContent(
    classroom: MyClassroom,
    onClickStartLearning: () -> Unit,
    dismiss: () -> Unit,
) {
    // Children are centred horizontally, and each text and the button get matching side padding,
    // so long localized strings stay clear of the sheet edges.
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraLarge))
        // A null contentDescription marks the illustration as decorative, so screen readers skip
        // it.
        Image(
            painter = painterResource(id = R.drawable.ic_cynotro_teacher),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(CynotroSpacing.large))
        // The classroom name fills the format argument of the localized title, and centred
        // alignment keeps wrapped lines symmetric.
        Text(
            text = stringResource(
                id = LokaliseR.string.classroom_joined_drawer_title, classroom.name
            ), modifier = Modifier.padding(
                start = CynotroSpacing.extraExtraLarge, end = CynotroSpacing.extraExtraLarge
            ), color = CynotroColors.primaryTextColor, textAlign = TextAlign.Center, style = CynotroTextStyle.heading2
        )
        Spacer(modifier = Modifier.height(CynotroSpacing.small))
        // The subtitle works the same way, with the teacher name as its format argument.
        Text(
            text = stringResource(
                id = LokaliseR.string.classroom_joined_drawer_subtitle, classroom.teacherName
            ), modifier = Modifier.padding(
                start = CynotroSpacing.extraExtraLarge, end = CynotroSpacing.extraExtraLarge
            ), color = CynotroColors.primaryTextColor, textAlign = TextAlign.Center, style = CynotroTextStyle.textLarge500
        )
        Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))
        // onClickStartLearning is passed straight through, so the button does not hide the sheet
        // itself; hiding it after the click is up to the caller.
        PrimaryTextButton(
            text = stringResource(id = LokaliseR.string.classroom_joined_drawer_cta),
            onClick = onClickStartLearning,
            modifier = Modifier.padding(
                start = CynotroSpacing.extraExtraLarge,
                end = CynotroSpacing.extraExtraLarge,
                bottom = CynotroSpacing.large
            ),
            containerColor = CynotroColors.primaryAzul,
            shadeColor = CynotroColors.shadeAzul
        )
    }
}

@Preview
@Composable
fun WelcomeToClassroomBottomPreview() {
    // Sample data for the preview, with the two booleans passed by position in the constructor's
    // order.
    val classroom = MyClassroom(
        name = "Love Math",
        teacherName = "Mrs. Jane Doe",
        false,
        false
    )
    // Renders only the content, without ModalBottomSheet, so the preview needs no SheetState.
    BottomSheetContent(
        classroom = classroom,
        onClickStartLearning = {},
        dismiss = {})
}
