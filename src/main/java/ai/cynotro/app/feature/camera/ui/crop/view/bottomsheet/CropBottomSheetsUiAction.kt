/*
 * Closed set of user actions from the bottom sheets, so a handler that matches them with when can
 * be exhaustive; the objects carry no data, while the data classes carry a lens slug, a chosen
 * language or a Context.
 */
package ai.cynotro.app.feature.camera.ui.crop.view.bottomsheet

import android.content.Context

sealed class CropBottomSheetsUiAction {
  data object OnContinueWithSameLens : CropBottomSheetsUiAction()

  data class OnSwitchLens(val lensSlug: String) : CropBottomSheetsUiAction()

  data object OnDismissUnavailableClassroom : CropBottomSheetsUiAction()

  data object OnClickLeaveClassroom : CropBottomSheetsUiAction()

  data object OnDismissLanguageSelectionBottomSheet : CropBottomSheetsUiAction()

  data class OnSelectLanguage(val selectedLanguage: String) : CropBottomSheetsUiAction()

  data object OnDismissTryPersonalTutorBottomSheet : CropBottomSheetsUiAction()

  /**
   * Holds an Android Context, so the action should not be kept after it is handled.
   */
  data class OnClickTryPersonalTutor(val context: Context) : CropBottomSheetsUiAction()

  data class OnDismissTryPersonalTutorFromSolve(val context: Context) : CropBottomSheetsUiAction()

  data object OnClickPowerCynotro : CropBottomSheetsUiAction()

  data object OnDismissPersonalTutorPaywall : CropBottomSheetsUiAction()
}
