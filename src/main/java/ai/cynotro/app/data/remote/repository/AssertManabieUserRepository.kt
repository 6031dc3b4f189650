/*
 * Runs the assert-user GraphQL query and turns the outcome into an ApiResponse. Callers get either
 * a Success holding the returned success flag and failureReason or an Error with a message, and no
 * ApolloException escapes.
 */
package ai.cynotro.app.data.remote.repository

import ai.cynotro.app.core.model.domain.AssertManabieUserResponse
import ai.cynotro.app.data.AssertManabieUserQuery
import ai.cynotro.app.data.remote.response.ApiResponse
import android.util.Log
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.exception.ApolloException
import javax.inject.Inject

class AssertManabieUserRepository @Inject constructor(
    private val apolloClient: ApolloClient,
) {
    companion object {
        private const val TAG = "APP_GLOBAL_REPOSITORY"
    }

    suspend fun assertManabieUser(): ApiResponse<AssertManabieUserResponse> {
        try {
            val response = apolloClient.query(AssertManabieUserQuery()).executeV3()
            val assertManabieUser = response.data?.assertManabieUser
            if (assertManabieUser != null) {
                return ApiResponse.Success(
                    AssertManabieUserResponse(
                        success = assertManabieUser.success,
                        failureReason = assertManabieUser.failureReason
                    )
                )
            } else {
                // Without data, the first GraphQL error's message is used, and an empty errors
                // list gives an Error with an empty string.
                if (response.hasErrors()) {
                    Log.d(TAG, "response ${response.errors}")
                    val message = response.errors?.firstOrNull()?.message ?: ""
                    return ApiResponse.Error(message)
                }
                // Reached when the response has neither data nor GraphQL errors.
                return ApiResponse.Error("Something went wrong")
            }
        } catch (e: ApolloException) {
            Log.d(TAG, e.message.toString())
            // A null exception message becomes the text "null" through toString().
            return ApiResponse.Error(e.message.toString())
        }
    }

}
