/*
 * Sends the delete-account GraphQL mutation through the injected Apollo client and turns the
 * outcome, including any thrown Exception, into an ApolloResponse of Success(Unit) or Error with a
 * message.
 */
package ai.cynotro.app.data.remote.repository

import ai.cynotro.app.data.DeleteMyAccountMutation
import ai.cynotro.app.data.remote.response.ApolloResponse
import com.apollographql.apollo.ApolloClient
import javax.inject.Inject

class DeleteMyAccountRepository @Inject constructor(
    private val apolloClient: ApolloClient
) {

    suspend fun delete(): ApolloResponse<Unit> {

        try {

            val response = apolloClient
                .mutation(DeleteMyAccountMutation())
                .executeV3()

            // Any non-null data counts as success, even if errors came back with it. Otherwise the
            // first GraphQL error message is used, or an empty string if it has none.
            return if (response.data != null) ApolloResponse.Success(Unit)
            else if (response.hasErrors()) ApolloResponse.Error(
                response.errors?.first()?.message ?: ""
            )
            else if (response.exception != null) ApolloResponse.Error(
                response.exception?.message.toString()
            )
            else ApolloResponse.Error("Oops! Something went wrong")

        } catch (ex: Exception) {
            return ApolloResponse.Error(ex.message.toString())
        }
    }
}
