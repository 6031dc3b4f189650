/*
 * Moves a pager to a target page by animating a pixel offset with ease-out timing, so the move is
 * not an instant jump.
 */
package ai.cynotro.app.feature.camera.ui.home.view.carousel

import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import kotlin.math.abs

internal suspend fun animateLensesCarouselToPage(
    state: PagerState,
    page: Int,
    pageSize: MutableState<IntSize>,
) {
    val itemWidth = pageSize.value.width
    val currentPage = state.currentPage
    val distance = page - currentPage
    // The offset assumes every page is exactly the measured width. For example, with a width of
    // 300 px, going from page 5 to page 2 gives -3 × 300 = -900 px over (3−1)×100+300 = 500 ms.
    val scrollDistance = distance.toFloat() * itemWidth

    // 300 ms for one page, 100 ms more for each further page
    val duration = (abs(page - currentPage) - 1) * 100 + 300

    state.animateScrollBy(
        scrollDistance, animationSpec = tween(durationMillis = duration, easing = EaseOut)
    )
}
