package ai.cynotro.app.core.ui.tooltip

import androidx.compose.ui.unit.IntOffset

/**
 * Position data for the tooltip popup.
 *
 * @param offset The popup offset in pixels from the anchor point
 * @param alignment The relative alignment of the tooltip
 * @param centerPositionX The X position of the anchor element center
 */
data class TooltipPopupPosition(
    val offset: IntOffset = IntOffset.Zero,
    val alignment: TooltipAlignment = TooltipAlignment.TopCenter,
    val centerPositionX: Float = 0f
)
