/*
 * Fetches the user's referral code URL and wraps the outcome as Success or Error. Errors that
 * count as authorization errors also sign the user out before the Error is returned.
 */
package ai.cynotro.app.data.remote.repository

import ai.cynotro.app.data.MyReferralCodeQuery
import ai.cynotro.app.data.remote.response.ApolloResponse
import ai.cynotro.app.data.usecase.SignOutUseCase
import ai.cynotro.app.data.utils.containsAuthorizationErrors
import android.util.Log
import com.apollographql.apollo.ApolloClient
import javax.inject.Inject

class MyReferralCodeRepository @Inject constructor(
    private val apolloClient: ApolloClient,
    private val signOutUseCase: SignOutUseCase
) {
    companion object {
        private const val TAG = "MY_REFERRAL_CODE_REPOSITORY"
    }

    suspend fun fetch(): ApolloResponse<String> {
        return try {
            val response = apolloClient.query(MyReferralCodeQuery()).executeV3()

            if (response.data?.myReferralCode != null) {
               // A present `myReferralCode` with a null URL still yields Success with an empty
               // string.
               return ApolloResponse.Success(response.data?.myReferralCode?.referral_code_url ?: "")
            } else {
                if (response.hasErrors()) {
                    Log.d(TAG, "response ${response.errors}")
                    // Sign-out runs only for authorization errors, and the Error is still returned
                    // afterwards.
                    if(response.errors?.containsAuthorizationErrors() == true) {
                        signOutUseCase.build()
                    }
                    ApolloResponse.Error(response.errors?.firstOrNull()?.message ?: "")
                } else {
                    // Missing data with no reported errors gets this fixed message.
                    ApolloResponse.Error("Oops! Something went wrong")
                }
            }

        } catch (exception: Exception) {
            // Every exception becomes an Error; a null message becomes the text "null".
            ApolloResponse.Error(exception.message.toString())
        }
    }
}
