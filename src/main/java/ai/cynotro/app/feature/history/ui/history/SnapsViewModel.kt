/*
 * Exposes a fixed list of filters, the currently chosen one as a state flow, and a paged stream of
 * snaps. Each value set through setFilter makes flatMapLatest drop the previous Pager and build a
 * new one. That Pager's paging sources query the repository with the chosen filter's tag. The
 * stream is cached in viewModelScope, so new collectors get the loaded pages instead of
 * refetching.
 */
package ai.cynotro.app.feature.history.ui.history

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.data.remote.repository.SnapsRepository
import ai.cynotro.app.feature.history.ui.history.mapper.SnapItemUiModelMapper
import ai.cynotro.app.feature.history.ui.history.view.SnapItemUiModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest

@HiltViewModel
class SnapsViewModel @Inject constructor(
    private val snapsRepository: SnapsRepository,
    private val snapItemUiModelMapper: SnapItemUiModelMapper,
) : ViewModel() {
    companion object {
        /**
         * Used both as the request size and as the full-page threshold that decides whether
         * SnapsPagingSource offers a next page.
         */
        const val PAGE_SIZE = 30
    }

    /**
     * The last entry carries a null filter, which is the same query as the initial null state.
     */
    val filters: List<FilterItemUiModel> = listOf(
        FilterItemUiModel(label = R.string.lens_translate_history_filter_label, filter = Lenses.TRANSLATE.backendTag),
        FilterItemUiModel(label = R.string.lens_summary_history_filter_label, filter = Lenses.SUMMARY.backendTag),
        FilterItemUiModel(label = R.string.lens_math_history_filter_label, filter = Lenses.MATH.backendTag),
        FilterItemUiModel(label = R.string.lens_magic_history_filter_label, filter = Lenses.MAGIC.backendTag),
        FilterItemUiModel(label = R.string.lens_chemistry_history_filter_label, filter = Lenses.CHEMISTRY.backendTag),
        FilterItemUiModel(label = R.string.lens_physics_history_filter_label, filter = Lenses.PHYSICS.backendTag),
        FilterItemUiModel(label = R.string.lens_biology_history_filter_label, filter = Lenses.BIOLOGY.backendTag),
        FilterItemUiModel(label = R.string.history_filter_label_all, filter = null),
    )

    /**
     * Starts as null rather than as the null-filter entry, so observers see null until setFilter
     * is called, even though both load the same query.
     */
    private val _lensMutableStateFlow = MutableStateFlow<FilterItemUiModel?>(null)
    val filterStateFlow: StateFlow<FilterItemUiModel?> = _lensMutableStateFlow.asStateFlow()

    /**
     * The state flow emits its current value at once, so the first Pager starts without any call.
     * Setting an equal item does not emit again, so the pager is not rebuilt.
     */
    val snaps: Flow<PagingData<SnapItemUiModel>> = _lensMutableStateFlow
        .flatMapLatest { filterItemUiModel ->
            Pager(
                config = PagingConfig(pageSize = PAGE_SIZE),
                pagingSourceFactory = {
                    SnapsPagingSource(
                        snapsRepository = snapsRepository,
                        snapItemUiModelMapper = snapItemUiModelMapper,
                        filter = filterItemUiModel?.filter,
                    )
                },
            ).flow
        }
        .cachedIn(viewModelScope)

    /**
     * Null and the null-filter entry are different values, so switching between them rebuilds the
     * pager with the same query.
     */
    fun setFilter(filter: FilterItemUiModel?) {
        _lensMutableStateFlow.value = filter
    }
}
