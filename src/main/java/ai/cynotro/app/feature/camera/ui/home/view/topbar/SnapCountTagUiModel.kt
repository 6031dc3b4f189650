/*
 * Holds a tag's display text, with EMPTY as an empty-text default.
 */
package ai.cynotro.app.feature.camera.ui.home.view.topbar

data class SnapCountTagUiModel(
  val text: String,
) {
  companion object {
    val EMPTY = SnapCountTagUiModel(
      text = ""
    )
  }
}
