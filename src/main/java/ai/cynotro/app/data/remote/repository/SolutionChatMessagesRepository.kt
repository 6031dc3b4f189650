/*
 * Exposes a solution's chat messages as a Paging 3 flow, where each PagingSource is a
 * SolutionChatMessagesDataSource built from the solution id, the Apollo client and the sign-out
 * use case.
 */
package ai.cynotro.app.data.remote.repository

import ai.cynotro.app.data.SolutionChatMessagesQuery
import ai.cynotro.app.data.remote.datasource.SolutionChatMessagesDataSource
import ai.cynotro.app.data.usecase.SignOutUseCase
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.apollographql.apollo.ApolloClient
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SolutionChatMessagesRepository @Inject constructor(
    private val apolloClient: ApolloClient,
    private val signOutUseCase: SignOutUseCase,
) {
    /**
     * Loads nine items for the first and every later page, and asks for the next page once the
     * user is within three items of the loaded edge.
     */
    fun fetch(solutionId: Int): Flow<PagingData<SolutionChatMessagesQuery.SolutionChatMessage>> = Pager(
        config = PagingConfig(
            pageSize = 9,
            prefetchDistance = 3,
            enablePlaceholders = true,
            initialLoadSize = 9,
        ),
        pagingSourceFactory = {
            SolutionChatMessagesDataSource(solutionId, apolloClient, signOutUseCase)
        },
    ).flow
}
