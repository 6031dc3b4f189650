/*
 * Checks a referral code with the GraphQL server through Apollo and reduces the reply to a single
 * boolean wrapped in ApiResponse.Success. GraphQL errors, an empty reply or a caught
 * ApolloException become Error instead.
 */
package ai.cynotro.app.data.remote.repository

import ai.cynotro.app.data.ValidateReferralCodeQuery
import ai.cynotro.app.data.remote.response.ApiResponse
import android.util.Log
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.exception.ApolloException
import javax.inject.Inject

class ValidateReferralCodeRepository
@Inject
constructor(private val apolloClient: ApolloClient) {

    suspend fun validate(code: String): ApiResponse<Boolean> = try {
        val response = apolloClient.query(ValidateReferralCodeQuery(code)).execute()
        val data = response.data?.validateReferralCode
        if (data != null) {
            // True only when valid is true and both alreadyReferred and unreferrableUser are
            // false. For example, valid=true with alreadyReferred=true gives Success(false), so
            // the reason for rejection is dropped.
            ApiResponse.Success(
                data =
                data.valid &&
                    !data.alreadyReferred &&
                    !data.unreferrableUser
            )
        } else {
            if (response.hasErrors()) {
                Log.d(TAG, "response ${response.errors}")
                // The first error message is used, and it turns into an empty string if that
                // message is null.
                ApiResponse.Error(response.errors?.firstOrNull()?.message.orEmpty())
            } else {
                ApiResponse.Error("Something went wrong")
            }
        }
    } catch (ex: ApolloException) {
        Log.d(TAG, "${ex.message}")
        ApiResponse.Error(error = ex.message.toString())
    }

    companion object {
        /**
         * Unlike the other validation repositories, which log under APP_GLOBAL_REPOSITORY, this
         * one uses its own tag.
         */
        private const val TAG = "VALIDATE_REFERRAL_CODE_REPOSITORY"
    }
}
