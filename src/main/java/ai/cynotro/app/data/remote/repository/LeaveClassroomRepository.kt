/*
 * Runs the leave-classroom mutation and returns the raw LeaveMyClassroom payload inside
 * ApolloResponse. It uses the same ordered checks as the join flow, but has no mapping step.
 */
package ai.cynotro.app.data.remote.repository

import ai.cynotro.app.data.LeaveMyClassroomMutation
import ai.cynotro.app.data.remote.response.ApolloResponse
import android.util.Log
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import javax.inject.Inject

class LeaveClassroomRepository @Inject constructor(
    private val apolloClient: ApolloClient
) {

    companion object {
        private const val TAG = "LEAVE_CLASSROOM_REPOSITORY"
    }

    suspend fun leave() : ApolloResponse<LeaveMyClassroomMutation.LeaveMyClassroom> {

        try {

            val response = apolloClient
                .mutation(LeaveMyClassroomMutation())
                .executeV3()

            // Success only needs a non-null payload, and its fields are passed through as they
            // are. Otherwise HTTP or network exceptions give the connection message and other
            // exceptions the generic one. After that comes the first GraphQL error message, or an
            // empty string.
            return if (response.data?.leaveMyClassroom != null) ApolloResponse.Success(response.data?.leaveMyClassroom!!)
            else if (response.exception != null) ApolloResponse.Error(
                if (response.exception is ApolloHttpException || response.exception is ApolloNetworkException)
                    "Please, Check your internet connection"
                else "Oops! Something went wrong"
            )
            else if (response.hasErrors()) ApolloResponse.Error(
                response.errors?.firstOrNull()?.message ?: ""
            )
            else ApolloResponse.Error("Oops! Something went wrong")

        } catch (ex: ApolloException) {

            // Thrown Apollo exceptions are logged and turned into an Error that carries their
            // message.
            Log.d(TAG, ex.message.toString())
            return ApolloResponse.Error(ex.message.toString())
        }
    }
}
