/*
 * Asks the server for an upload URL for a file of the given MIME type, sending tags, optional
 * instructions and the device's platform and time zone. When the result has data,
 * handleDataResponse interprets it. Otherwise, transport exceptions map to a connectivity or
 * generic message. GraphQL errors that count as authorization failures sign the user out before
 * the first error message is returned. Any exception thrown along the way becomes an error
 * carrying its message.
 */
package ai.cynotro.app.data.remote.repository

import ai.cynotro.app.core.model.domain.CreateUploadUrlModel
import ai.cynotro.app.data.CreateUploadUrlV3Mutation
import ai.cynotro.app.data.remote.response.ApolloResponse
import ai.cynotro.app.data.type.ClientInfoInput
import ai.cynotro.app.data.type.ClientPlatform
import ai.cynotro.app.data.usecase.SignOutUseCase
import ai.cynotro.app.data.utils.containsAuthorizationErrors
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CreateUploadUrlRepository @Inject constructor(
    private val apolloClient: ApolloClient,
    private val signOutUseCase: SignOutUseCase,
) {
    suspend fun create(
        mimeType: String,
        tags: List<String>,
        additionalInstructions: String? = null,
    ): ApolloResponse<CreateUploadUrlModel> {
        return try {
            val result = apolloClient.mutation(
                CreateUploadUrlV3Mutation(
                    mimeType = mimeType,
                    tags = Optional.present(tags),
                    additionalInstructions = Optional.presentIfNotNull(additionalInstructions),
                    clientInfo = ClientInfoInput(
                        platform = ClientPlatform.ANDROID,
                        timezone_id = Optional.present(TimeZone.getDefault().id),
                    ),
                )
            ).executeV3()

            when {
                result.data != null -> handleDataResponse(result.data)

                result.exception != null -> {
                    if (result.exception is ApolloHttpException || result.exception is ApolloNetworkException) {
                        ApolloResponse.Error("Please, Check your internet connection")
                    } else {
                        ApolloResponse.Error("Oops! Something went wrong")
                    }
                }

                // This case is checked only after data and exception, so sign-out happens only
                // when the response has neither data nor an exception.
                result.hasErrors() -> {
                    val errors = result.errors
                    if (errors != null && errors.containsAuthorizationErrors()) {
                        signOutUseCase.build()
                    }

                    ApolloResponse.Error(errors?.firstOrNull()?.message.orEmpty())
                }

                else -> ApolloResponse.Error("Oops! Something went wrong")
            }
        } catch (e: Exception) {
            ApolloResponse.Error(e.message.toString())
        }
    }
}
