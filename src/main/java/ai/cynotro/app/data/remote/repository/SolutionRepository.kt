/*
 * Fetches one solution by id over GraphQL and maps the outcome to ApolloResponse, calling
 * signOutUseCase.build when the returned errors contain authorization errors. Data, transport
 * exception, absent errors and GraphQL errors are checked in that order, so partial data is
 * returned as Success even when errors accompany it.
 */
package ai.cynotro.app.data.remote.repository

import ai.cynotro.app.data.SolutionQuery
import ai.cynotro.app.data.remote.response.ApolloResponse
import ai.cynotro.app.data.usecase.SignOutUseCase
import ai.cynotro.app.data.utils.containsAuthorizationErrors
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import javax.inject.Inject

class SolutionRepository @Inject constructor(
    private val apolloClient: ApolloClient,
    private val signOutUseCase: SignOutUseCase,
) {
    suspend fun getSolutionById(solutionId: Int): ApolloResponse<SolutionQuery.Solution> {
        try {
            val response = apolloClient.query(SolutionQuery(solutionId)).executeV3()
            val data: SolutionQuery.Solution? = response.data?.solution
            if (data != null)
                return ApolloResponse.Success(data)
            else if (response.exception != null)
                // HTTP and network exceptions get a connectivity message, and any other exception
                // type gets the generic one.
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

            // Only the first error's message is kept, falling back to an empty string.
            val errorMessage = response.errors?.firstOrNull()?.message ?: ""
            return ApolloResponse.Error(message = errorMessage)
        } catch (e: Exception) {
            // Unlike getSnapById, an exception with no message yields the text "null" here,
            // because toString is called on the nullable message.
            return ApolloResponse.Error(message = e.message.toString())
        }
    }
}
