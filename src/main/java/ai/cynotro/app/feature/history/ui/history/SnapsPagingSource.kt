/*
 * Loads zero-indexed pages of snaps from the repository for one fixed filter and maps each page to
 * UI models. Page 0 has no previous key, and a page shorter than PAGE_SIZE ends forward paging. A
 * failed repository result becomes a LoadResult.Error, which the paging library can retry.
 */
package ai.cynotro.app.feature.history.ui.history

import ai.cynotro.app.data.remote.repository.SnapsRepository
import ai.cynotro.app.feature.history.ui.history.SnapsViewModel.Companion.PAGE_SIZE
import ai.cynotro.app.feature.history.ui.history.mapper.SnapItemUiModelMapper
import ai.cynotro.app.feature.history.ui.history.view.SnapItemUiModel
import androidx.paging.PagingSource
import androidx.paging.PagingState

class SnapsPagingSource(
    private val snapsRepository: SnapsRepository,
    private val snapItemUiModelMapper: SnapItemUiModelMapper,
    private val filter: String?,
) : PagingSource<Int, SnapItemUiModel>() {

    companion object {
        const val STARTING_PAGE_INDEX = 0
    }

    /**
     * Rebuilds the anchor page's own index from its neighbours. A prevKey of 2 gives 3, and on
     * page 0 the nextKey of 1 gives 0. If both keys are null, this returns null and load starts at
     * page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, SnapItemUiModel>): Int? {
        val anchorPosition = state.anchorPosition ?: return null

        return state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
            ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SnapItemUiModel> {
        // The key is null on the first load, so paging starts at page 0.
        val pageIndex = params.key ?: STARTING_PAGE_INDEX

        // Every request asks for PAGE_SIZE items and ignores params.loadSize, which keeps the
        // end-of-list check below consistent for the larger initial load too.
        val snaps = snapsRepository
            .getSnaps(page = pageIndex, pageSize = PAGE_SIZE, filter = filter)
            .fold(
                onSuccess = { snaps ->
                    val prevKey = if (pageIndex == STARTING_PAGE_INDEX) null else pageIndex - 1
                    val nextKey = if (snaps.size < PAGE_SIZE) null else pageIndex + 1

                    val data = snapItemUiModelMapper.map(snaps)

                    LoadResult.Page(
                        data = data,
                        prevKey = prevKey,
                        nextKey = nextKey,
                    )
                },
                onFailure = { e ->
                    LoadResult.Error(throwable = e)
                },
            )

        return snaps
    }
}
