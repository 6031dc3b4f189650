/*
 * Fetches snaps over GraphQL through the injected Apollo client, either as an offset-paged list
 * wrapped in Kotlin's Result or as one snap wrapped in ApolloResponse. Both paths call
 * signOutUseCase.build when containsAuthorizationErrors reports true on the returned errors, and
 * both return thrown exceptions as failure values instead of rethrowing them.
 */
package ai.cynotro.app.data.remote.repository

import ai.cynotro.app.data.SnapQuery
import ai.cynotro.app.data.SnapsQuery
import ai.cynotro.app.data.remote.response.ApolloResponse
import ai.cynotro.app.data.type.PaginationInput
import ai.cynotro.app.data.type.SnapFilterInput
import ai.cynotro.app.data.type.SnapFilterType
import ai.cynotro.app.data.usecase.SignOutUseCase
import ai.cynotro.app.data.utils.containsAuthorizationErrors
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import javax.inject.Inject

class SnapsRepository @Inject constructor(
    private val apolloClient: ApolloClient,
    private val signOutUseCase: SignOutUseCase,
) {
    /**
     * page is zero-based and becomes an offset: page 2 with pageSize 20 asks for offset 40, limit
     * 20.
     */
    suspend fun getSnaps(
        page: Int,
        pageSize: Int,
        filter: String? = null,
    ): Result<List<SnapsQuery.Snap>> {
        try {
            // A null filter still sends a present, empty filter list, while a non-null filter
            // becomes a single LENS filter carrying that string.
            val response = apolloClient.query(
                SnapsQuery(
                    pagination = PaginationInput(
                        offset = Optional.presentIfNotNull(page * pageSize),
                        limit = Optional.presentIfNotNull(pageSize),
                    ),
                    filters = Optional.presentIfNotNull(
                        filter?.let { listOf(SnapFilterInput(SnapFilterType.LENS, it)) }
                            ?: emptyList()
                    ),
                )
            ).executeV3()
            return if (!response.hasErrors()) {
                // Null entries are dropped, and a missing snaps field yields a successful empty
                // list rather than a failure.
                val data = response.data?.snaps?.filterNotNull() ?: emptyList()
                Result.success(data)
            } else {
                // Sign the user out when the server rejects the session
                response.errors?.apply {
                    if (containsAuthorizationErrors())
                        signOutUseCase.build()
                }
                // The message lists every GraphQL error message, for example "Error fetching
                // snaps: [a, b]".
                Result.failure(
                    RuntimeException(
                        "Error fetching snaps: ${
                            response.errors?.map {
                                it.message
                            }
                        }"
                    )
                )
            }
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    /**
     * Checks run in order: returned data wins even alongside errors, then a transport exception,
     * then the absence of GraphQL errors, and only then the errors themselves.
     */
    suspend fun getSnapById(snapId: Int): ApolloResponse<SnapQuery.Snap> {
        try {
            val response = apolloClient.query(SnapQuery(snapId)).executeV3()
            val data: SnapQuery.Snap? = response.data?.snap
            if (data != null)
                return ApolloResponse.Success(data)
            else if (response.exception != null)
                return when (response.exception) {
                    is ApolloHttpException, is ApolloNetworkException -> ApolloResponse.Error(
                        message = "Please, Check your internet connection"
                    )

                    else -> ApolloResponse.Error(message = "Oops! Something went wrong")
                }
            else if (response.hasErrors().not())
                return ApolloResponse.Error(message = "Oops! Something went wrong")

            // Sign the user out when the server rejects the session
            response.errors?.apply {
                if (containsAuthorizationErrors())
                    signOutUseCase.build()
            }

            // Only the first error's message is surfaced, or an empty string if there is none.
            val errorMessage = response.errors?.firstOrNull()?.message ?: ""
            return ApolloResponse.Error(message = errorMessage)
        } catch (e: Exception) {
            return ApolloResponse.Error(message = e.message ?: "")
        }
    }
}
