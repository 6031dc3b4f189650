/*
 * Immutable state of the history solution screen: the chosen lens, loading and share flags, the
 * loaded snap and an error message.
 */
package ai.cynotro.app.feature.history.ui.solution

import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.utilities.viewstate.ViewState

data class HistorySolutionViewState(
    val selectedLens: Lenses = Lenses.MATH,
    val isLoading: Boolean = false,
    val isFetchShareUrlInProgress: Boolean = false,
    val snapUiModel: SnapUiModel = SnapUiModel.EMPTY,
    val error: String = "",
) : ViewState
