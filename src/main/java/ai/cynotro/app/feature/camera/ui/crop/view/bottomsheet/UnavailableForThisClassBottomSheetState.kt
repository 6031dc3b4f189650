/*
 * The sheet is either Hidden or Visible, and only the Visible case carries an inProgress flag.
 */
package ai.cynotro.app.feature.camera.ui.crop.view.bottomsheet

sealed class UnavailableForThisClassBottomSheetState {
  data object Hidden : UnavailableForThisClassBottomSheetState()

  data class Visible(val inProgress: Boolean) : UnavailableForThisClassBottomSheetState()
}
