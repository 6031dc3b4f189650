/*
 * Suspends while the scroll state animates to the given pixel offset.
 */
package ai.cynotro.app.feature.camera.ui.solution.stem

import androidx.compose.foundation.ScrollState

suspend fun scrollToPosition(scrollState: ScrollState, scrollPosition: Int) {
    scrollState.animateScrollTo(scrollPosition)
}
