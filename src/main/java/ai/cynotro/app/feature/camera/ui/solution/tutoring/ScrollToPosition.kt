package ai.cynotro.app.feature.camera.ui.solution.tutoring

import androidx.compose.foundation.ScrollState

/**
 * Animates the scroll state to the given position.
 *
 */
internal suspend fun scrollToPosition (
    scrollState : ScrollState,
    scrollPosition : Int,
) {
    // Suspends until the scroll animation ends; cancelling the calling coroutine stops it.
    scrollState.animateScrollTo(scrollPosition)
}
