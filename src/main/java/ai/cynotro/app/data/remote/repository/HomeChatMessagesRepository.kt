/*
 * Builds a Paging 3 stream of home chat messages. Each paging source is a new
 * HomeChatMessagesDataSource, given the Apollo client and the sign-out use case.
 */
package ai.cynotro.app.data.remote.repository

import ai.cynotro.app.data.HomeChatMessagesQuery
import ai.cynotro.app.data.remote.datasource.HomeChatMessagesDataSource
import ai.cynotro.app.data.usecase.SignOutUseCase
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.apollographql.apollo.ApolloClient
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class HomeChatMessagesRepository @Inject constructor(
    private val apolloClient: ApolloClient,
    private val signOutUseCase: SignOutUseCase,
) {

    companion object {
        private const val TAG = "HOME_CHAT_MESSAGES_REPOSITORY"
    }

    fun fetch() : Flow<PagingData<HomeChatMessagesQuery.HomeChatMessage>> {

        // Pages hold 9 items and the first load also asks for 9. The next page loads once the user
        // is within 3 items of the loaded edge. Each fetch call creates a new Pager and flow.
        return Pager(
            config = PagingConfig(
                pageSize = 9,
                prefetchDistance = 3,
                enablePlaceholders = true,
                initialLoadSize = 9
            ),
            pagingSourceFactory = { HomeChatMessagesDataSource(apolloClient, signOutUseCase) }
        ).flow
    }
}
