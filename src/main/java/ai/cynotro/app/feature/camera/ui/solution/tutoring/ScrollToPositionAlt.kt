package ai.cynotro.app.feature.camera.ui.solution.tutoring

import androidx.compose.foundation.ScrollState

/**
 * Animates the scroll state to the given position.
 *
 */
internal suspend fun scrollToPositionAlt(
    scrollState : ScrollState,
    scrollPosition : Int,
) {
    // Suspends until the animation ends, so later steps run after scrolling.
    scrollState.animateScrollTo(scrollPosition)
}
