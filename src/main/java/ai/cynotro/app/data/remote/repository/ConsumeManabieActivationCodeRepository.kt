/*
 * Consumes an activation code through a GraphQL mutation and turns the outcome into an
 * ApolloResponse for callers. The Supabase auth session is refreshed first when its token is close
 * to expiry, so the mutation runs with current credentials. The when block then takes the first
 * case that matches, so returned mutation data outranks any exception or GraphQL errors.
 */
package ai.cynotro.app.data.remote.repository

import ai.cynotro.app.core.model.domain.ConsumeManabieActivationCodeResponse
import ai.cynotro.app.data.ConsumeManabieActivationCodeMutation
import ai.cynotro.app.data.remote.response.ApolloResponse
import android.util.Log
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.gotrue.refreshSessionIfTokenIsExpiring
import javax.inject.Inject

class ConsumeManabieActivationCodeRepository @Inject constructor(
    private val apolloClient: ApolloClient,
    private val supabaseClient: SupabaseClient,
) {
    /**
     * Only ApolloException is caught, so anything else thrown here, including by the session
     * refresh, reaches the caller unchanged.
     */
    suspend fun consume(validationCode: String): ApolloResponse<ConsumeManabieActivationCodeResponse> {
        return try {
            supabaseClient.auth.refreshSessionIfTokenIsExpiring()

            val result =
                apolloClient.mutation(ConsumeManabieActivationCodeMutation(validationCode))
                    .executeV3()

            when {
                result.data?.consumeManabieActivationCode != null ->
                    ApolloResponse.Success(
                        ConsumeManabieActivationCodeResponse(
                            success = result.data!!.consumeManabieActivationCode!!.success,
                            failureReason = result.data!!.consumeManabieActivationCode!!.failureReason
                        )
                    )

                result.exception != null -> {
                    // HTTP and network failures get a connectivity message, and any other
                    // exception gets the generic one.
                    if (result.exception is ApolloHttpException || result.exception is ApolloNetworkException) {
                        ApolloResponse.Error("Please, Check your internet connection")
                    } else {
                        ApolloResponse.Error("Oops! Something went wrong")
                    }
                }

                // This case is reached only when there is no mutation payload and no exception.
                // Only the first GraphQL error's message is passed on, or an empty string if there
                // is none.
                result.hasErrors() ->
                    ApolloResponse.Error(result.errors?.firstOrNull()?.message ?: "")

                else -> ApolloResponse.Error("Oops! Something went wrong")
            }
        } catch (e: ApolloException) {
            Log.d(TAG, e.message.toString())
            ApolloResponse.Error(e.message.toString())
        }
    }

    companion object {
        private const val TAG = "CONSUME_MANABIE_ACTIVATION_CODE_REPOSITORY"
    }
}
