package ai.cynotro.app.core.ui.latex

/**
 * Represents the found word boundary for a valid delimiter
 */
data class Delimiter(val range: IntRange, val isInline: Boolean)
