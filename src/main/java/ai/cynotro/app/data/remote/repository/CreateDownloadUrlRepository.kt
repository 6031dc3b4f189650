/*
 * Sends CreateDownloadUrlMutation for the upload id and wraps the outcome in ApolloResponse.
 * Success holds the returned URL. Otherwise it is an Error with the first server error message or
 * a fixed fallback, and a caught exception becomes an Error too.
 */
package ai.cynotro.app.data.remote.repository

import ai.cynotro.app.data.CreateDownloadUrlMutation
import ai.cynotro.app.data.remote.response.ApolloResponse
import ai.cynotro.app.data.usecase.SignOutUseCase
import ai.cynotro.app.data.utils.containsAuthorizationErrors
import com.apollographql.apollo.ApolloClient
import javax.inject.Inject

class CreateDownloadUrlRepository @Inject constructor(
    private val apolloClient: ApolloClient,
    private val signOutUseCase: SignOutUseCase,
) {
    /**
     * Returns a URL the uploaded file can be downloaded from.
     */
    suspend fun create(fileUploadId: Int): ApolloResponse<String> = try {
        val response = apolloClient.mutation(CreateDownloadUrlMutation(fileUploadId)).executeV3()
        val url = response.data?.createDownloadUrl?.url
        // A non-null url means success even if errors accompany it. Authorization errors come
        // before the generic error check, so only they trigger signOutUseCase.build().
        when {
            url != null -> ApolloResponse.Success(url)
            response.errors?.containsAuthorizationErrors() == true -> {
                signOutUseCase.build()
                ApolloResponse.Error(response.errors?.firstOrNull()?.message.orEmpty())
            }
            response.hasErrors() -> ApolloResponse.Error(response.errors?.firstOrNull()?.message.orEmpty())
            else -> ApolloResponse.Error("Oops! Something went wrong")
        }
    } catch (e: Exception) {
        ApolloResponse.Error(e.message.toString())
    }
}
