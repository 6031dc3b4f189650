/*
 * Closed set of user actions from the solve view; four are plain click signals, and only the lens
 * action carries an extra instruction string.
 */
package ai.cynotro.app.feature.camera.ui.crop.view.solve

sealed class SolveViewUiAction {
  data object OnClickSolveButton : SolveViewUiAction()

  data object OnClickTutorButton : SolveViewUiAction()

  data object OnClickSelectLanguage : SolveViewUiAction()

  data object OnClickTranslateButton : SolveViewUiAction()

  data class OnClickSolveAnythingLens(val additionalInstruction: String) : SolveViewUiAction()
}
