/*
 * Feeds SnapsPagingSource a repository whose answer depends on the offset in the request body,
 * then loads one refresh and two appends. A full first page yields nextKey 1. Key 1 reaches the
 * offset-30 branch and gets two snaps, and a page shorter than PAGE_SIZE ends paging with nextKey
 * null. Key 2 gets a GraphQL errors body, so the load must come back as LoadResult.Error. Every
 * request must carry the math lens filter.
 */
package ai.cynotro.app.feature.history.ui.history

import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.data.remote.repository.snapsRepositoryAnswering
import ai.cynotro.app.feature.history.ui.history.SnapsViewModel.Companion.PAGE_SIZE
import ai.cynotro.app.feature.history.ui.history.mapper.SnapItemUiModelMapper
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The history list pages through SnapsQuery with the chosen lens filter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SnapsPagingSourceTest {
    /**
     * Builds a snaps response with ids 1 through count. Each snap has one stemV2 solution whose id
     * is 100 plus the snap id, so snap 1 carries solution 101.
     */
    private fun snaps(count: Int) = (1..count).joinToString(",", """{"data":{"snaps":[""", "]}}") {
        """{"id":$it,"file_upload_id":5,"lens_id":1,"created_at":"2025-01-01T10:00:00Z","source":null,""" +
            """"additional_instructions":null,"extracted_text":"2x+3=7","redefined_problem":null,""" +
            """"solutions":[{"id":${100 + it},"type":"stemV2"}]}"""
    }

    @Test
    fun pagesByOffsetWithTheLensFilterEndsOnAShortPageAndReportsFailures() = runBlocking {
        val requests = mutableListOf<String>()
        // Records every request body so the lens filter can be checked on all three loads,
        // including the failing one.
        val repository = snapsRepositoryAnswering { body ->
            requests += body
            when {
                "\"offset\":0," in body -> snaps(PAGE_SIZE)
                "\"offset\":30," in body -> snaps(2)
                else -> """{"errors":[{"message":"server down"}]}"""
            }
        }
        val source = SnapsPagingSource(repository, SnapItemUiModelMapper(), Lenses.MATH.backendTag)

        // A refresh with a null key loads the first page, which has no previous key.
        val first = source.load(LoadParams.Refresh(null, PAGE_SIZE, false)) as LoadResult.Page
        assertEquals(listOf(null, 1, PAGE_SIZE), listOf(first.prevKey, first.nextKey, first.data.size))
        val last = source.load(LoadParams.Append(1, PAGE_SIZE, false)) as LoadResult.Page
        // Key 1 gives prevKey 0, one less than the key loaded.
        assertEquals(listOf(0, null, 2), listOf(last.prevKey, last.nextKey, last.data.size))
        assertEquals(listOf(Lenses.MATH, 101), listOf(last.data[0].lens, last.data[0].solutionId))
        // Any offset other than 0 or 30 gets the errors body, and the load has to report it as
        // LoadResult.Error.
        assertTrue(source.load(LoadParams.Append(2, PAGE_SIZE, false)) is LoadResult.Error)
        assertTrue(requests.all { """"filters":[{"type":"LENS","value":"math"}]""" in it })
    }
}
