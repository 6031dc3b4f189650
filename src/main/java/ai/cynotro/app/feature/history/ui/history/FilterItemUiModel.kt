/*
 * Pairs a filter label's string resource id with the optional filter tag.
 */
package ai.cynotro.app.feature.history.ui.history

data class FilterItemUiModel(
    val label: Int,
    val filter: String?,
)
