/*
 * Pages through the chat messages of one solution, identified by solutionId, via an Apollo GraphQL
 * query, for the Paging library. Keys are page numbers starting at 0, each sent as an offset of
 * key times LIMIT with the solutionId on every request. Successful data becomes a LoadResult.Page,
 * and anything else goes through handleErrors, which picks a message and signs the user out on
 * authorization errors.
 */
package ai.cynotro.app.data.remote.datasource

import ai.cynotro.app.data.SolutionChatMessagesQuery
import ai.cynotro.app.data.SolutionChatMessagesQuery.SolutionChatMessage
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

class SolutionChatMessagesDataSource @Inject constructor(
    private val solutionId: Int,
    private val apolloClient: ApolloClient,
    private val signOutUseCase: SignOutUseCase
) : PagingSource<Int, SolutionChatMessage>() {

    /**
     * Recovers the key of the page holding the anchor: a neighbour prevKey of 4 gives 5, or a
     * nextKey of 1 gives 0 when prevKey is null.
     */
    override fun getRefreshKey(state: PagingState<Int, SolutionChatMessage>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    companion object {
        const val LIMIT = 9
        const val STARTING_PAGE_INDEX = 0
        private const val TAG = "SolutionChatMessagesDataSource"
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SolutionChatMessage> {
        // A null key, as on first load or a null refresh key, starts at page 0.
        val currentPage = params.key ?: STARTING_PAGE_INDEX
        val response = apolloClient.query(
            SolutionChatMessagesQuery(
                solutionId = solutionId,
                pagination = PaginationInput(
                    offset = Optional.presentIfNotNull(currentPage * LIMIT),
                    limit = Optional.presentIfNotNull(LIMIT)
                )
            )
        ).execute()

        return when {
            response.data != null -> {
                // A null message list becomes an empty page, which then counts as the end.
                val messages = response.data?.solutionChatMessages?.filterNotNull().orEmpty()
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
     * An exception on the response takes priority over GraphQL errors; HTTP and network failures
     * get the connection message, and any other exception gets the generic one.
     */
    private suspend fun handleErrors(response: ApolloResponse<SolutionChatMessagesQuery.Data>): Exception {
        return if (response.exception != null) {
            if (response.exception is ApolloHttpException || response.exception is ApolloNetworkException) {
                Exception(" Please, Check your internet connection")
            } else {
                Exception("Oops! Something went wrong")
            }
        } else {
            val apolloErrors: List<Error>? = response.errors
            // containsAuthorizationErrors decides whether the session is ended; the error page is
            // still returned either way.
            if (apolloErrors?.containsAuthorizationErrors() == true)
                signOutUseCase.build()
            Exception(apolloErrors?.firstOrNull()?.message.orEmpty())
        }
    }
}
