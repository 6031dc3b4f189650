/*
 * Closed set of top bar events, each a stateless singleton, so a when over them can be exhaustive.
 */
package ai.cynotro.app.feature.camera.ui.solution.view.topbar

sealed class SolutionTopBarAction {
  data object OnNavigateBack : SolutionTopBarAction()

  data object OnNavigateToChat : SolutionTopBarAction()

  data object OnClickTitle : SolutionTopBarAction()

  data object OnChangeMode : SolutionTopBarAction()

  data object OnDismissRocketModeTooltip : SolutionTopBarAction()
}
