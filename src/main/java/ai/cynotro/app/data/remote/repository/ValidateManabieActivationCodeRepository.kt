/*
 * Sends an activation code to the GraphQL server through Apollo and wraps the reply in an
 * ApiResponse. When validateManabieActivationCode is present, its success flag and failureReason
 * are copied into the domain ValidateManabieActivationCodeResponse. A missing result becomes
 * Error, carrying the first GraphQL error message or a generic text. A thrown ApolloException is
 * logged and also becomes Error.
 */
package ai.cynotro.app.data.remote.repository

import ai.cynotro.app.core.model.domain.ValidateManabieActivationCodeResponse
import ai.cynotro.app.data.ValidateManabieActivationCodeQuery
import ai.cynotro.app.data.remote.response.ApiResponse
import android.util.Log
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.exception.ApolloException
import javax.inject.Inject

class ValidateManabieActivationCodeRepository @Inject constructor(
    private val apolloClient: ApolloClient
) {
    suspend fun validate(validationCode: String): ApiResponse<ValidateManabieActivationCodeResponse> {
        return try {
            val response = apolloClient.query(
                ValidateManabieActivationCodeQuery(code = validationCode)
            ).executeV3()
            if (response.data?.validateManabieActivationCode != null) {
                // The non-null assertion rests on the check just above, which reads the same field
                // of the same response.
                val code = response.data?.validateManabieActivationCode!!
                // Success means the server answered, not that the code is usable: callers must
                // check success, with failureReason alongside it.
                ApiResponse.Success(
                    data = ValidateManabieActivationCodeResponse(
                        success = code.success,
                        failureReason = code.failureReason
                    )
                )
            } else {
                if (response.hasErrors()) {
                    Log.d(TAG, "response ${response.errors}")
                    // Only the first error message is kept, and a null message becomes an empty
                    // string, so the Error text can be blank.
                    ApiResponse.Error(response.errors?.firstOrNull()?.message.orEmpty())
                } else {
                    ApiResponse.Error("Something went wrong")
                }
            }
        } catch (ex: ApolloException) {
            Log.d(TAG, "${ex.message}")
            // If the exception message is null, toString produces the literal text "null".
            ApiResponse.Error(error = ex.message.toString())
        }
    }

    companion object {
        private const val TAG = "APP_GLOBAL_REPOSITORY"
    }
}
