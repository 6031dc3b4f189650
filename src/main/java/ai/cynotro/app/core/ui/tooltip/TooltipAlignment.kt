package ai.cynotro.app.core.ui.tooltip

/**
 * Alignment options for a tooltip.
 */
enum class TooltipAlignment {
    /** Tooltip appears below the anchor */
    BottomCenter,

    /** Tooltip appears above the anchor */
    TopCenter
}
