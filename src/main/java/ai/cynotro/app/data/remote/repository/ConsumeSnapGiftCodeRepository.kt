/*
 * Sends ConsumeSnapGiftCodeMutation and maps the reply onto ApolloResponse. The server's success
 * flag gives Success(true). Failures give an Error with the first server error message, or a fixed
 * fallback text when no errors were returned. Exceptions thrown along the way are caught and
 * reported as an Error.
 */
package ai.cynotro.app.data.remote.repository

import ai.cynotro.app.data.ConsumeSnapGiftCodeMutation
import ai.cynotro.app.data.remote.response.ApolloResponse
import ai.cynotro.app.data.usecase.SignOutUseCase
import ai.cynotro.app.data.utils.containsAuthorizationErrors
import com.apollographql.apollo.ApolloClient
import javax.inject.Inject

class ConsumeSnapGiftCodeRepository @Inject constructor(
    private val apolloClient: ApolloClient,
    private val signOutUseCase: SignOutUseCase,
) {
    /**
     * Redeems a gift code (e.g. a campaign link) for free snaps; a refused code is an Error.
     */
    suspend fun consume(code: String): ApolloResponse<Boolean> = try {
        val response = apolloClient.mutation(ConsumeSnapGiftCodeMutation(code)).executeV3()
        val result = response.data?.consumeSnapGiftCode
        // Success is checked first, so a success with errors still counts. The authorization
        // branch precedes the plain error branch, which is why signOutUseCase.build() is reached
        // only for those errors.
        when {
            result?.success == true -> ApolloResponse.Success(true)
            response.errors?.containsAuthorizationErrors() == true -> {
                signOutUseCase.build()
                // A missing message becomes an empty string.
                ApolloResponse.Error(response.errors?.firstOrNull()?.message.orEmpty())
            }
            response.hasErrors() -> ApolloResponse.Error(response.errors?.firstOrNull()?.message.orEmpty())
            else -> ApolloResponse.Error("Oops! Something went wrong")
        }
    } catch (e: Exception) {
        ApolloResponse.Error(e.message.toString())
    }
}
