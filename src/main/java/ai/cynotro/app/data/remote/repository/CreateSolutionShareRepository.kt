/*
 * Requests a share link for a solution by id and returns its URL, or an error message, as an
 * ApolloResponse.
 */
package ai.cynotro.app.data.remote.repository

import ai.cynotro.app.data.CreateSolutionShareMutation
import ai.cynotro.app.data.remote.response.ApolloResponse
import com.apollographql.apollo.ApolloClient
import javax.inject.Inject

class CreateSolutionShareRepository @Inject constructor(
    private val apolloClient: ApolloClient,
) {
    suspend fun create(solutionId: Int): ApolloResponse<String> {
        return try {
            val result = apolloClient.mutation(CreateSolutionShareMutation(solutionId))
                .executeV3()

            when {
                // Any non-null data counts as success, even if createSolutionShare or its url is
                // null, in which case the URL is an empty string. Errors are checked only when
                // data is null.
                result.data != null -> ApolloResponse.Success(
                    result.data?.createSolutionShare?.url ?: ""
                )
                result.hasErrors() -> ApolloResponse.Error(
                    result.errors?.first()?.message ?: ""
                )
                result.exception != null -> ApolloResponse.Error(
                    result.exception?.message.toString()
                )
                else -> ApolloResponse.Error("Oops! Something went wrong")
            }
        } catch (e: Exception) {
            ApolloResponse.Error(e.message.toString())
        }
    }
}
