/*
 * Supplies the Paging library with pages of home chat messages fetched through an Apollo GraphQL
 * query, where each integer key is a page number turned into an offset of key times LIMIT. load
 * runs the query and turns data into a page, or a failure into a LoadResult.Error built by
 * handleErrors, which can also trigger sign-out. getRefreshKey picks the page to reload after
 * invalidation.
 */
package ai.cynotro.app.data.remote.datasource

import ai.cynotro.app.data.HomeChatMessagesQuery
import ai.cynotro.app.data.HomeChatMessagesQuery.HomeChatMessage
import ai.cynotro.app.data.type.PaginationInput
import ai.cynotro.app.data.usecase.SignOutUseCase
import ai.cynotro.app.data.utils.containsAuthorizationErrors

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException

import javax.inject.Inject

class HomeChatMessagesDataSource @Inject constructor(
    private val apolloClient: ApolloClient,
    private val signOutUseCase: SignOutUseCase
) : PagingSource<Int, HomeChatMessage>() {

    /**
     * Uses the page nearest the anchor: prevKey 2 gives 3, or with no prevKey, nextKey 1 gives 0;
     * a null result makes load start at page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, HomeChatMessage>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    companion object {
        const val LIMIT = 9
        const val STARTING_PAGE_INDEX = 0
        private const val TAG = "HomeChatMessagesDataSource"
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HomeChatMessage> {
        // Key 2 requests offset 18 with limit 9.
        val currentPage = params.key ?: STARTING_PAGE_INDEX
        val response = apolloClient.query(
            HomeChatMessagesQuery(
                pagination = PaginationInput(
                    offset = Optional.presentIfNotNull(currentPage * LIMIT),
                    limit = Optional.presentIfNotNull(LIMIT)
                )
            )
        ).execute()

        // Any non-null data becomes a page, even if errors came with it.
        return when {
            response.data != null -> {
                val messages = response.data?.homeChatMessages?.filterNotNull().orEmpty()
                // A short page ends paging; if the last page holds exactly 9 items, one more
                // request returns an empty page, which ends it.
                val endOfPaginationReached = messages.size < LIMIT

                LoadResult.Page(
                    data = messages,
                    prevKey = if (currentPage == STARTING_PAGE_INDEX) null else currentPage - 1,
                    nextKey = if (endOfPaginationReached) null else currentPage + 1
                )
            }
            else -> {
                LoadResult.Error(handleErrors(response))
            }
        }
    }

    /**
     * Transport failures map to fixed messages; otherwise the first GraphQL error message is used,
     * or an empty message when there are no errors.
     */
    private suspend fun handleErrors(response: ApolloResponse<HomeChatMessagesQuery.Data>): Exception {
        return if (response.exception != null) {
            if (response.exception is ApolloHttpException || response.exception is ApolloNetworkException) {
                Exception(" Please, Check your internet connection")
            } else {
                Exception("Oops! Something went wrong")
            }
        } else {
            val apolloErrors: List<Error>? = response.errors
            // Sign-out runs before the error is returned, so the caller gets the error after the
            // session is already cleared.
            if (apolloErrors?.containsAuthorizationErrors() == true)
                signOutUseCase.build()
            Exception(apolloErrors?.firstOrNull()?.message.orEmpty())
        }
    }
}
