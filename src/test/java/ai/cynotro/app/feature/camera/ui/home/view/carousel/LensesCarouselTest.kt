/*
 * Checks, for each Lenses entry, that a PagerState on the page with that entry's index maps back
 * to the same lens through selectedLens. It also checks that the item at that index in
 * LensItemUiModel.items uses the lens's toColor as its container color.
 */
package ai.cynotro.app.feature.camera.ui.home.view.carousel

import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.ui.mapper.selectedLens
import ai.cynotro.app.core.ui.mapper.toColor
import ai.cynotro.app.feature.camera.ui.home.view.carousel.lensitem.LensItemUiModel
import androidx.compose.foundation.pager.PagerState
import org.junit.Assert.assertEquals
import org.junit.Test

/** Each carousel page shows one lens's item, and snapping to it selects that lens. */
class LensesCarouselTest {
    @Test
    fun everyPageSelectsTheLensItShows() {
        Lenses.entries.forEachIndexed { page, lens ->
            assertEquals(lens, PagerState(currentPage = page) { Lenses.entries.size }.selectedLens())
            assertEquals(lens.toColor(), LensItemUiModel.items[page].containerColor)
        }
    }
}
