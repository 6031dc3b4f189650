/*
 * Records which bottom sheets are shown, using Boolean flags plus a sealed state for the class
 * sheet; a default instance shows none.
 */
package ai.cynotro.app.feature.camera.ui.crop.view.bottomsheet

data class CropBottomSheetsState(
  val showLanguageSelection: Boolean = false,
  val showTryPersonalTutor: Boolean = false,
  val showPersonalTutorFromSolve: Boolean = false,
  val showPersonalTutorPaywall: Boolean = false,
  val unavailableForThisClassBottomSheetState: UnavailableForThisClassBottomSheetState =
    UnavailableForThisClassBottomSheetState.Hidden,
)
