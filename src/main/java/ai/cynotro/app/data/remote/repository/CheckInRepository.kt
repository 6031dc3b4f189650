/*
 * Sends the check-in mutation with the device's default time-zone id and maps the result to an
 * ApolloResponse. Checks run in order: returned data, then a transport exception carried on the
 * response, then GraphQL errors, then a generic fallback. Only the first matching case decides the
 * message.
 */
package ai.cynotro.app.data.remote.repository

import ai.cynotro.app.data.CheckInMutation
import ai.cynotro.app.data.remote.response.ApolloResponse
import ai.cynotro.app.data.usecase.SignOutUseCase
import ai.cynotro.app.data.utils.containsAuthorizationErrors
import android.util.Log
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import java.util.TimeZone
import javax.inject.Inject

class CheckInRepository @Inject constructor(
    private val apolloClient: ApolloClient,
    private val signOutUseCase: SignOutUseCase
) {

    companion object {
        private const val TAG = "CHECK_IN_REPOSITORY"
    }

    suspend fun checkIn(): ApolloResponse<CheckInMutation.CheckIn> {
        try {
            // An id such as "Europe/Paris" taken from the JVM default, not a numeric offset.
            val timeZone = TimeZone.getDefault().id
            val response = apolloClient.mutation(CheckInMutation(timezone = timeZone)).executeV3()
            val data = response.data?.checkIn
            if (data != null) {
                return ApolloResponse.Success(data)
            } else {

                // Checked before GraphQL errors, so a response with an exception never reaches the
                // authorization check below. HTTP and network failures get the connection hint;
                // any other exception gets the generic text.
                if(response.exception != null){
                    val isNetworkExceptionType = response.exception is ApolloHttpException || response.exception is ApolloNetworkException
                    return ApolloResponse.Error(if(isNetworkExceptionType) "Please, Check your internet connection" else "Oops! Something went wrong")
                }

                if(response.hasErrors()){
                    val errors = response.errors
                    if(errors != null && errors.containsAuthorizationErrors()){
                        // Called only when containsAuthorizationErrors holds; the Error with the
                        // first message is still returned afterwards.
                        signOutUseCase.build()
                    }
                    return ApolloResponse.Error(errors?.firstOrNull()?.message ?: "")
                } else {
                    return ApolloResponse.Error("Oops! Something went wrong")
                }
            }
        } catch (e: ApolloException) {
            Log.d(TAG, e.message.toString())
            return ApolloResponse.Error(e.message.toString())
        }
    }

}
