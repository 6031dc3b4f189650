/*
 * Scroll request for the solution list: no scroll, scroll to the bottom, or scroll to one item
 * index.
 */
package ai.cynotro.app.feature.camera.ui.solution.stem.model

sealed class StemScrollState {
    data object None : StemScrollState()

    data object ScrollToBottom : StemScrollState()

    data class ScrollToItem(
        val index: Int
    ) : StemScrollState()
}
