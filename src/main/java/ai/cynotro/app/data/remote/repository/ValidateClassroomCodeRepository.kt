/*
 * Sends a classroom code to the GraphQL server through Apollo and turns the reply into an
 * ApiResponse. A non-null validateClassroomCode value becomes Success. A missing value, GraphQL
 * errors or a caught ApolloException each become Error with a message.
 */
package ai.cynotro.app.data.remote.repository

import ai.cynotro.app.data.ValidateClassroomCodeQuery
import ai.cynotro.app.data.remote.response.ApiResponse
import android.util.Log
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.exception.ApolloException
import javax.inject.Inject

class ValidateClassroomCodeRepository @Inject constructor(
    private val apolloClient: ApolloClient
) {
    suspend fun validate(classroomCode: String): ApiResponse<Boolean> {
        return try {
            val response = apolloClient.query(
                ValidateClassroomCodeQuery(classroomCode)
            ).executeV3()
            // With no value, the first GraphQL error message is kept, with an empty string if it
            // is null. A reply with neither value nor errors gets the fixed generic text.
            if (response.data?.validateClassroomCode != null) {
                ApiResponse.Success(response.data!!.validateClassroomCode)
            } else {
                if (response.hasErrors()) {
                    Log.d(TAG, "response ${response.errors}")
                    ApiResponse.Error(response.errors?.firstOrNull()?.message.orEmpty())
                } else {
                    ApiResponse.Error("Something went wrong")
                }
            }
        } catch (ex: ApolloException) {
            Log.d(TAG, "${ex.message}")
            // When the exception has no message, toString on the null yields the text "null" as
            // the error.
            ApiResponse.Error(error = ex.message.toString())
        }

    }

    companion object {
        private const val TAG = "APP_GLOBAL_REPOSITORY"
    }
}
