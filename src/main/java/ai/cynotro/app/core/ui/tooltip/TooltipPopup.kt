/*
 * Shows a tooltip bubble with a pointer arrow next to an anchor composable, above or below it
 * depending on which side has more visible room. The stateful TooltipPopup wraps the caller's
 * anchor with a modifier that measures it after each layout and stores the computed position.
 * While its visibility flag is true, it passes that position to the positional TooltipPopup. That
 * overload converts the position into a Popup alignment and offset and draws the content in
 * BubbleLayout. A separate helper makes an element clickable without a ripple.
 */
package ai.cynotro.app.core.ui.tooltip

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroShapes
import android.graphics.Rect
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import kotlin.math.roundToInt

@Composable
fun TooltipPopup(
    showTooltip: Boolean,
    color: Color,
    modifier: Modifier = Modifier,
    dismissible: Boolean = true,
    onClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
    requesterView: @Composable (modifier: Modifier) -> Unit,
    tooltipContent: @Composable () -> Unit,
) {

    // The flag is seeded from showTooltip only on first composition, because remember has no key,
    // so later changes to showTooltip are not seen here; after that, only the dismiss and click
    // callbacks change it.
    val tooltipState = remember { mutableStateOf(showTooltip) }
    // Starts as the default TooltipPopupPosition and is replaced each time the anchor is laid out.
    val popPosition = remember {
        mutableStateOf(
            TooltipPopupPosition()
        )
    }
    val view = LocalView.current

    // The root view supplies the visible display frame that calculateTooltipPopupPosition measures
    // the free space against.
    val rootView = view.rootView


    if (tooltipState.value) {
        TooltipPopup(
            popPosition.value,
            backgroundColor = color,
            onDismissRequest = {
                if (dismissible) {
                    // This branch runs only while the popup is shown, so the toggle always sets
                    // the flag to false.
                    tooltipState.value = !tooltipState.value
                    onDismiss()
                }
            },
            onClick = {
                onClick()
                tooltipState.value = false
            }, content = tooltipContent
        )

    }
    // The caller must apply this modifier to its anchor; otherwise the position is never computed
    // and the popup keeps the default position.
    requesterView(modifier.onGloballyPositioned {
        popPosition.value = calculateTooltipPopupPosition(rootView, it)
    })
}


@Composable
fun TooltipPopup(
    position: TooltipPopupPosition,
    backgroundShape: Shape = ai.cynotro.app.core.theme.CynotroShapes.largeRoundedCorner,
    backgroundColor: Color = CynotroColors.primaryColor,
    arrowHeight: Dp = 6.dp,
    horizontalPadding: Dp = 16.dp,
    onDismissRequest: (() -> Unit)? = null,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Seeded from the first centerPositionX only; after that, it changes only through the position
    // provider's onArrowPositionChanged callback.
    var arrowPositionX by remember {
        mutableFloatStateOf(
            position.centerPositionX
        )
    }
    val density = LocalDensity.current
    val horizontalPaddingPx = with(density) { horizontalPadding.toPx() }

    // The rounded pixel height is tripled, so 6dp at density 2 gives 12px and then 36px of extra
    // gap between the anchor and the bubble.
    val arrowHeightPx = ((with(density) { arrowHeight.toPx() }).roundToInt() * 3)

    // TopCenter means the bubble sits below the anchor, so the offset is pushed down; BottomCenter
    // means it sits above, so the offset is pulled up by the same amount.
    val (alignment, offset) = with(position.offset) {
        when (position.alignment) {
            TooltipAlignment.TopCenter -> Alignment.TopCenter to copy(y = y + arrowHeightPx)
            TooltipAlignment.BottomCenter -> Alignment.BottomCenter to copy(y = y - arrowHeightPx)
        }
    }

    // The provider is rebuilt only when alignment or offset changes; a new centerPositionX or
    // padding alone does not recreate it.
    var paddingLeftRightAnchorChild = remember(alignment, offset) {
        TooltipAlignmentOffsetPositionProvider(
            alignment = alignment,
            offset = offset,
            centerPositionX = position.centerPositionX,
            horizontalPaddingPx = horizontalPaddingPx,
            onArrowPositionChanged = { arrowPositionX = it }
        )
    }

    // The back button does not dismiss the popup, so dismissal comes only through
    // onDismissRequest.
    val properties = PopupProperties(
        dismissOnBackPress = false
    )
    Popup(
        popupPositionProvider = paddingLeftRightAnchorChild,
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        BubbleLayout(
            modifier = Modifier
                .padding(horizontal = horizontalPadding, vertical = 4.dp)
                .background(backgroundColor, shape = backgroundShape),
            color = backgroundColor,
            alignment = position.alignment,
            arrowHeight = arrowHeight,
            arrowPositionX = arrowPositionX,
            onClick = onClick,
            content = content
        )
    }
}


@Composable
fun BubbleLayout(
    modifier: Modifier = Modifier,
    color: Color,
    alignment: TooltipAlignment = TooltipAlignment.TopCenter,
    arrowHeight: Dp,
    arrowPositionX: Float,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    with(LocalDensity.current) {
        val arrowHeightPx = arrowHeight.toPx()
        Box(
            modifier = modifier
                .drawBehind {
                    // A non-positive x, as before any position has been reported, draws no arrow.
                    if (arrowPositionX <= 0) {
                        return@drawBehind
                    }
                    val path = Path().apply {
                        // drawBehind comes before clip in the chain, so the arrow can be drawn
                        // outside the box. For the top case with h=12 and x=100, the triangle is
                        // (100,0), (76,0), (100,-12): a right triangle just above the top edge,
                        // with its vertical side at x.
                        if (alignment == TooltipAlignment.TopCenter) {
                            val point = Offset(arrowPositionX, 0f)
                            moveTo(point.x, point.y)
                            lineTo(point.x - (2 * arrowHeightPx), point.y)
                            lineTo(point.x, point.y - arrowHeightPx)
                            lineTo(point.x, point.y)


                            lineTo(point.x, point.y)
                        } else {
                            // The bottom case mirrors the top one, hanging below the box from
                            // y=size.height down to size.height+h.
                            val point = Offset(arrowPositionX, size.height)

                            moveTo(point.x, point.y)
                            lineTo(point.x, point.y)
                            lineTo(point.x, point.y + arrowHeightPx)
                            lineTo(point.x - (2 * arrowHeightPx), point.y)
                            lineTo(point.x, point.y)


                        }


                    }

                    drawPath(path, color)
                    path.close()
                }
                .clip(CynotroShapes.largeRoundedCorner)
                .clickable(onClick = onClick),
            content = { content() }
        )
    }
}

fun calculateTooltipPopupPosition(
    view: View,
    coordinates: LayoutCoordinates?
): TooltipPopupPosition {

    // Without coordinates, it returns the default position, which BubbleLayout skips drawing an
    // arrow for if its x is not positive.
    if (coordinates == null) {
        return TooltipPopupPosition()
    }

    val rect = Rect()
    view.getWindowVisibleDisplayFrame(rect)

    val bounds = coordinates.boundsInWindow()

    // Free space is measured against the window area left visible, not the full window.
    val topSpace = bounds.top - rect.top
    val bottomSpace = rect.bottom - bounds.bottom
    val rightSpace = bounds.right

    // This is the horizontal center of the anchor in window pixels. For a frame of 0..1080 and an
    // anchor spanning 100..300, it is 200; the offset from the frame center is then 200-540=-340.
    val leftRightAnchorChild =
        rightSpace - (bounds.right - bounds.left) / 2
    val leftRightAnchorParent = leftRightAnchorChild - rect.centerX()

    // When the space below is larger, the bubble goes below the anchor; on a tie it goes above.
    // The vertical offset is the anchor height, with the sign matching the side.
    if (topSpace < bottomSpace) {
        //show pop view to bottom side
        return TooltipPopupPosition(
            offset = IntOffset(
                x = leftRightAnchorParent.toInt(),
                y = coordinates.size.height
            ),
            alignment = TooltipAlignment.TopCenter,
            centerPositionX = leftRightAnchorChild
        )
    }
    //show pop view to top side
    return TooltipPopupPosition(
        offset = IntOffset(
            x = leftRightAnchorParent.toInt(),
            y = -coordinates.size.height
        ),
        alignment = TooltipAlignment.BottomCenter,
        centerPositionX = leftRightAnchorChild

    )
}

/**
 * composed gives each use its own remembered interaction source, and a null indication removes the
 * ripple.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit) = composed {
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
        onClick()
    }

}
