/*
 * Shows a row of lens items, one per page, that pages horizontally with the current page centered,
 * and masks the row with a gradient that fades items near the leading screen edge. Each page's
 * signed distance from the current page, from calculatePageOffset, sets its opacity and a small
 * sideways shift. Tapping the centered item calls the capture callback, and tapping any other item
 * launches an animation toward that page. getBrush builds the mask that is drawn over the pager.
 */
package ai.cynotro.app.feature.camera.ui.home.view.carousel

import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.feature.camera.ui.home.view.carousel.lensitem.LensItem
import ai.cynotro.app.feature.camera.ui.home.view.carousel.lensitem.LensItemUiModel
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * The default state opens on the third page and has one page per Lenses entry; with mathOnly,
 * every page shows the MATH item while the page count stays the same.
 */
@Composable
fun LensesCarousel(
    onClickCapture: () -> Unit,
    modifier: Modifier = Modifier,
    state: PagerState = rememberPagerState(
        initialPage = 2,
        initialPageOffsetFraction = 0f,
        pageCount = { Lenses.entries.size }
    ),
    mathOnly: Boolean = false
) {

    val hapticFeedback = LocalHapticFeedback.current
    val brush = getBrush()
    // Keyed on isScrollInProgress, so the effect restarts and vibrates on the first composition
    // and every time scrolling starts or stops.
    LaunchedEffect(key1 = state.isScrollInProgress) {
        hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
    }

    // The 0.99 alpha draws the content into its own layer, so the DstOut rectangle erases only the
    // carousel's pixels and not whatever lies behind it.
    BoxWithConstraints(
        modifier = modifier
            .graphicsLayer { alpha = 0.99f }
            .drawWithContent {
                drawContent()
                drawRect(brush = brush, blendMode = BlendMode.DstOut)
            }
            .fillMaxWidth()
    ) {
        val spacingValue = CynotroSpacing.medium
        val itemSize = 64.dp
        // The padding lets the first and last pages sit centered; with maxWidth 360dp and 64dp
        // items it is 148dp on each side.
        val horizontalPadding = (maxWidth - itemSize) / 2
        val coroutineScope = rememberCoroutineScope()
        // Holds Int.MAX_VALUE until an item is measured; after that it holds the size from
        // whichever item last reported a size change.
        val pagerWidth = remember { mutableStateOf(IntSize(Int.MAX_VALUE, Int.MAX_VALUE)) }

        HorizontalPager(
            state = state,
            modifier = Modifier,
            contentPadding = PaddingValues(horizontal = horizontalPadding),
            pageSpacing = 0.dp
        ) { position ->
            val isCentered = position == state.currentPage
            val pageOffset = state.calculatePageOffset(position)
            // A page a quarter step from center (offset 0.25) gets opacity 0.75, and any page one
            // or more steps away gets 0.
            val opacity = 1f - abs(pageOffset).coerceIn(0f, 1f)
            // The shift is capped at one spacing unit: a page one step before the current one
            // (offset 1) moves left by the full spacing.
            val xOffset = (-pageOffset.coerceIn(-1f, 1f) * spacingValue.value).dp

            val itemModifier = Modifier
                .align(Alignment.Center)
                .onSizeChanged { size ->
                    pagerWidth.value = size
                }
            LensItem(
                model = LensItemUiModel.items[if (mathOnly) Lenses.MATH.ordinal else position],
                modifier = itemModifier,
                onClick = {
                    if (isCentered) {
                        onClickCapture()
                    } else {
                        coroutineScope.launch {
                            animateLensesCarouselToPage(
                                state = state,
                                page = position,
                                pageSize = pagerWidth
                            )
                        }
                    }
                },
                isSelected = isCentered,
                isDragging = state.isScrollInProgress,
                itemWidth = itemSize,
                tweenValue = opacity,
                offsetValue = xOffset
            )
        }
    }
}

internal fun PagerState.calculatePageOffset(page: Int): Float {
    // With currentPage 2, currentPageOffsetFraction 0.3 and page 3, this gives -1 + 0.3 = -0.7.
    // Pages before the current one give positive values.
    return (currentPage - page) + currentPageOffsetFraction
}

/**
 * Provides the gradient that fades lens items toward the leading screen edge.
 */
@Composable
private fun getBrush(): Brush {
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    // remember has no keys, so the width is read once and a later configuration change does not
    // update it.
    val screenWidth = remember { with(density) { configuration.screenWidthDp.dp.toPx() } }
    val layoutDirection = LocalLayoutDirection.current

    // The stops are measured from the leading edge, at 100dp and 53dp in LTR and mirrored from the
    // screen width in RTL.
    val firstStop = if (layoutDirection == LayoutDirection.Rtl) {
        screenWidth - with(density) { 100.dp.toPx() }
    } else {
        with(density) { 100.dp.toPx() }
    }
    val secondStop = if (layoutDirection == LayoutDirection.Rtl) {
        screenWidth - with(density) { 53.dp.toPx() }
    } else {
        with(density) { 53.dp.toPx() }
    }
    // Both points share one y, so the gradient varies only along x. It runs from transparent at
    // the first stop to 80% at the second, and the default clamping keeps 80% past it toward the
    // edge.
    val brush = Brush.linearGradient(
        colors = listOf(
            CynotroColors.lightBlack.copy(alpha = 0f),
            CynotroColors.lightBlack.copy(alpha = 0.8f)
        ), start = Offset(firstStop, Float.POSITIVE_INFINITY),
        end = Offset(secondStop, Float.POSITIVE_INFINITY)
    )
    return brush
}

@Preview
@Composable
private fun LensesCarouselPreview() {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        LensesCarousel(onClickCapture = {})
    }
}
