package ai.cynotro.app.core.ui.tooltip

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Places the tooltip at [alignment] of its anchor, moved by [offset] and kept inside the window,
 * and reports where the arrow goes: under [centerPositionX] (the anchor's center in the window),
 * in the bubble's coordinates, which start [horizontalPaddingPx] into the popup.
 */
class TooltipAlignmentOffsetPositionProvider(
    private val alignment: Alignment,
    private val offset: IntOffset,
    private val centerPositionX: Float,
    private val horizontalPaddingPx: Float,
    private val onArrowPositionChanged: (Float) -> Unit,
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val anchorPoint = alignment.align(IntSize.Zero, anchorBounds.size, layoutDirection)
        val popupPoint = alignment.align(IntSize.Zero, popupContentSize, layoutDirection)
        val x = (anchorBounds.left + anchorPoint.x - popupPoint.x + offset.x)
            .coerceIn(0, maxOf(0, windowSize.width - popupContentSize.width))
        val y = anchorBounds.top + anchorPoint.y - popupPoint.y + offset.y
        onArrowPositionChanged(centerPositionX - x - horizontalPaddingPx)
        return IntOffset(x, y)
    }
}
