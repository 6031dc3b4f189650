/*
 * Lays out a bottom bar: an optional desktop menu stacked above a row that holds the lens
 * carousel, an overlaid lens label and, outside laptop mode, a gallery button. One pager state is
 * shared by the carousel and the label. The carousel moves the pages, and the label reads the
 * current page and scroll status to pick its text and whether it shows. Click callbacks are passed
 * through unchanged inside wrapping lambdas.
 */
package ai.cynotro.app.feature.camera.ui.home.view

import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.ui.button.SelectFromGalleryIconButton
import ai.cynotro.app.feature.camera.ui.home.desktop.DesktopModeMenu
import ai.cynotro.app.feature.camera.ui.home.view.carousel.LensesCarousel
import ai.cynotro.app.feature.camera.ui.home.view.carousel.lensitem.LensItemUiModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The default pager opens on page 2 and has one page per Lenses entry, because pageCount reads the
 * entry count. Callers can pass their own state to drive or watch the pager.
 */
@Composable
internal fun BottomCarousel(
    isLaptopMode: Boolean,
    mathOnly: Boolean,
    onClickCapture: () -> Unit,
    onClickSelectFromGallery: () -> Unit,
    onClickScreenCapture: () -> Unit,
    modifier: Modifier = Modifier,
    state: PagerState = rememberPagerState(
        initialPage = 2,
        pageCount = Lenses.entries::size
    ),
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (isLaptopMode) {
            DesktopModeMenu(
                onClickSelectFromGallery = { onClickSelectFromGallery() },
                onClickScreenCapture = { onClickScreenCapture() },
            )
            // This spacer keeps the desktop menu apart from the carousel row below it.
            Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraLarge))
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The Box children overlap. The label is drawn over the 64dp carousel, and the gallery
            // button sits at its start edge on top of both.
            Box(contentAlignment = Alignment.TopStart) {
                LensesCarousel(
                    onClickCapture = { onClickCapture() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                        .height(64.dp),
                    state = state,
                    mathOnly = mathOnly
                )
                // The label shows only when the pager has settled on page 0 (the Math page in
                // math-only mode), so it stays hidden while swiping.
                LensBorderWithText(
                    text = stringResource(
                        when {
                            // In math-only mode the title is fixed to the Math item whatever the
                            // page. Otherwise state.currentPage indexes items directly, so items
                            // needs at least one entry per pager page.
                            mathOnly -> LensItemUiModel.items[Lenses.MATH.ordinal].title
                            else -> LensItemUiModel.items[state.currentPage].title
                        }
                    ),
                    showText = !state.isScrollInProgress && state.currentPage == if (mathOnly) Lenses.MATH.ordinal else 0,
                    modifier = Modifier.align(Alignment.Center),
                )
                // In laptop mode, gallery selection is reached through the desktop menu above, so
                // the inline button is left out.
                if (!isLaptopMode) {
                    SelectFromGalleryIconButton(
                        onClick = { onClickSelectFromGallery() },
                        modifier = Modifier.align(Alignment.CenterStart),
                    )
                }
            }
        }
    }
}
