/*
 * Shows the crop screen's modal bottom sheets, each gated by a flag or state in
 * CropBottomSheetsState or by the lens slug in CropViewState. Every choice or dismissal is
 * forwarded through onUiAction as a CropBottomSheetsUiAction, and no flag is cleared here. A sheet
 * therefore stays shown until the caller updates the state it was given. Sheet states are
 * remembered so they persist across recompositions.
 */
package ai.cynotro.app.feature.camera.ui.crop.view.bottomsheet

import ai.cynotro.app.feature.camera.ui.crop.CropViewState
import ai.cynotro.app.feature.camera.ui.crop.toSelectedLens
import ai.cynotro.app.feature.camera.ui.solution.tutoring.bottomsheet.TryPersonalTutorBottomSheet

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext

@Composable
internal fun CropBottomSheets(
    viewState: CropViewState,
    bottomSheetsState: CropBottomSheetsState,
    onUiAction: (CropBottomSheetsUiAction) -> Unit
) {

    // Read here in composable scope because a CompositionLocal cannot be read inside the click
    // lambdas; the solve-flow actions carry it along.
    val context = LocalContext.current

    val switchLanguageBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Used by both TryPersonalTutorBottomSheet calls below, one gated by showTryPersonalTutor and
    // the other by showPersonalTutorFromSolve.
    val tutoringBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val switchLensBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val unavailableForThisClassBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val personalTutorPaywallBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    if (bottomSheetsState.showLanguageSelection) {
        LanguagesSelectionBottomSheet(
            selectedLanguage = viewState.selectedLanguage,
            sheetState = switchLanguageBottomSheetState,
            onSelectLanguage = { onUiAction(CropBottomSheetsUiAction.OnSelectLanguage(it)) },
            dismiss = { onUiAction(CropBottomSheetsUiAction.OnDismissLanguageSelectionBottomSheet) }
        )
    }

    if (bottomSheetsState.showTryPersonalTutor) {
        TryPersonalTutorBottomSheet(
            sheetState = tutoringBottomSheetState,
            dismiss = { onUiAction(CropBottomSheetsUiAction.OnDismissTryPersonalTutorBottomSheet) },
            isFromSolveButton = false
        )
    }

    // An empty slug means no lens suggestion, and it drives both the effect and the sheet below.
    val lensSlug = viewState.lensSlug

    // Hide the switch-lens sheet once there is no lens to suggest
    LaunchedEffect(key1 = lensSlug) {
        // The effect restarts whenever the slug changes, and hide() suspends until the closing
        // animation finishes.
        if (lensSlug.isEmpty()) {
            switchLensBottomSheetState.hide()
        }
    }

    if (lensSlug.isNotEmpty()) {
        // Dismissing and continuing both send OnContinueWithSameLens, so swiping the sheet away
        // keeps the current lens. Only onSwitchLens carries the slug captured in this composition.
        SwitchLensBottomSheet(
            selectedLens = lensSlug.toSelectedLens(),
            lensSlug = lensSlug,
            sheetState = switchLensBottomSheetState,
            onSwitchLens = {
                onUiAction(CropBottomSheetsUiAction.OnSwitchLens(lensSlug))
            },
            onContinueWithLens = {
                onUiAction(CropBottomSheetsUiAction.OnContinueWithSameLens)
            },
            dismiss = {
                onUiAction(CropBottomSheetsUiAction.OnContinueWithSameLens)
            }
        )
    }

    if (bottomSheetsState.showPersonalTutorFromSolve) {
        // Unlike the earlier call, this one passes context into both actions and adds a try-tutor
        // click handler.
        TryPersonalTutorBottomSheet(
            sheetState = tutoringBottomSheetState,
            dismiss = {
                onUiAction(CropBottomSheetsUiAction.OnDismissTryPersonalTutorFromSolve(context))
            },
            onClickTryPersonalTutor = {
                onUiAction(CropBottomSheetsUiAction.OnClickTryPersonalTutor(context))
            },
            isFromSolveButton = true
        )
    }

    if (bottomSheetsState.showPersonalTutorPaywall) {

        PersonalTutorPaywallBottomSheet(
            sheetState = personalTutorPaywallBottomSheetState,
            onClickPowerCynotro = { onUiAction(CropBottomSheetsUiAction.OnClickPowerCynotro) },
            dismiss = { onUiAction(CropBottomSheetsUiAction.OnDismissPersonalTutorPaywall) },
        )
    }

    // The state is bound to a name so the Visible branch can read inProgress and pass it to the
    // sheet.
    when (val sheetState = bottomSheetsState.unavailableForThisClassBottomSheetState) {
        is UnavailableForThisClassBottomSheetState.Visible -> {
            UnavailableForClassroomBottomSheet(
                inProgress = sheetState.inProgress,
                sheetState = unavailableForThisClassBottomSheetState,
                onClickLeaveClassroom = { onUiAction(CropBottomSheetsUiAction.OnClickLeaveClassroom) },
                dismiss = { onUiAction(CropBottomSheetsUiAction.OnDismissUnavailableClassroom) }
            )
        }
        // Hidden composes nothing, so the sheet leaves composition.
        UnavailableForThisClassBottomSheetState.Hidden -> {  }
    }
}
