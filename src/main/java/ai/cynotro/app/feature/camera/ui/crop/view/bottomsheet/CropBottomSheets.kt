package ai.cynotro.app.feature.camera.ui.crop.view.bottomsheet

import ai.cynotro.app.feature.camera.ui.crop.CropViewState
import ai.cynotro.app.feature.camera.ui.crop.toSelectedLens
import ai.cynotro.app.feature.camera.ui.solution.tutoring.bottomsheet.TryPersonalTutorBottomSheet

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext

/**
 * Renders each crop bottom sheet from its own flag in bottomSheetsState and forwards user input as
 * CropBottomSheetsUiAction. Flags are checked independently, so several sheets can be composed at
 * once.
 */
@Composable
internal fun CropBottomSheets(
    viewState: CropViewState,
    bottomSheetsState: CropBottomSheetsState,
    onUiAction: (CropBottomSheetsUiAction) -> Unit
) {

    // Captured so the personal-tutor-from-solve actions can carry a Context.
    val context = LocalContext.current

    // States are remembered here unconditionally, so each survives while its sheet is toggled in
    // and out of composition, and every sheet opens fully expanded.
    val switchLanguageBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Both TryPersonalTutorBottomSheet calls share this one state, told apart only by isFromSolve.
    val tutoringBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val switchLensBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val unavailableForThisClassBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val personalTutorPaywallBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    if (bottomSheetsState.showLanguageSelection) {
        LanguagesSelectionBottomSheet(
            selectedLanguage = viewState.selectedLanguage,
            sheetState = switchLanguageBottomSheetState,
            onSelectProcessingLanguage = { onUiAction(CropBottomSheetsUiAction.OnSelectLanguage(it)) },
            onDismissRequest = { onUiAction(CropBottomSheetsUiAction.OnDismissLanguageSelectionBottomSheet) }
        )
    }

    if (bottomSheetsState.showTryPersonalTutor) {
        TryPersonalTutorBottomSheet(
            sheetState = tutoringBottomSheetState,
            onDismissRequest = { onUiAction(CropBottomSheetsUiAction.OnDismissTryPersonalTutorBottomSheet) },
            isFromSolve = false
        )
    }

    val lensSlug = viewState.lensSlug

    // Hide the switch-lens sheet once there is no lens to suggest
    LaunchedEffect(key1 = lensSlug) {
        if (lensSlug.isEmpty()) {
            switchLensBottomSheetState.hide()
        }
    }

    // Unlike the other sheets, this one has no flag and is shown whenever a lens slug exists.
    // Dismissing it sends the same action as choosing to keep the current lens.
    if (lensSlug.isNotEmpty()) {
        SwitchLensBottomSheet(
            selectedLens = lensSlug.toSelectedLens(),
            availableLens = lensSlug,
            sheetState = switchLensBottomSheetState,
            switchAvailableLens = {
                onUiAction(CropBottomSheetsUiAction.OnSwitchLens(lensSlug))
            },
            runTimeLens = {
                onUiAction(CropBottomSheetsUiAction.OnContinueWithSameLens)
            },
            onDismissRequest = {
                onUiAction(CropBottomSheetsUiAction.OnContinueWithSameLens)
            }
        )
    }

    if (bottomSheetsState.showPersonalTutorFromSolve) {
        TryPersonalTutorBottomSheet(
            sheetState = tutoringBottomSheetState,
            onDismissRequest = {
                onUiAction(CropBottomSheetsUiAction.OnDismissTryPersonalTutorFromSolve(context))
            },
            onTryPersonalTutor = {
                onUiAction(CropBottomSheetsUiAction.OnClickTryPersonalTutor(context))
            },
            isFromSolve = true
        )
    }

    if (bottomSheetsState.showPersonalTutorPaywall) {

        PersonalTutorPaywallBottomSheet(
            sheetState = personalTutorPaywallBottomSheetState,
            onClickCtaButton = { onUiAction(CropBottomSheetsUiAction.OnClickPowerCynotro) },
            onDismissRequest = { onUiAction(CropBottomSheetsUiAction.OnDismissPersonalTutorPaywall) },
        )
    }

    when (val sheetState = bottomSheetsState.unavailableForThisClassBottomSheetState) {
        is UnavailableForThisClassBottomSheetState.Visible -> {
            UnavailableForClassroomBottomSheet(
                inProgress = sheetState.inProgress,
                sheetState = unavailableForThisClassBottomSheetState,
                onLeaveClassClick = { onUiAction(CropBottomSheetsUiAction.OnClickLeaveClassroom) },
                onDismissRequest = { onUiAction(CropBottomSheetsUiAction.OnDismissUnavailableClassroom) }
            )
        }
        // Hidden renders nothing.
        UnavailableForThisClassBottomSheetState.Hidden -> {  }
    }
}
