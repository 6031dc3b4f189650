/*
 * Joins a classroom by code and username through a GraphQL mutation and maps the result into a
 * MyClassroom model wrapped in ApolloResponse. join runs the request and chooses between a
 * returned payload, a transport failure, a GraphQL error and a generic fallback. handleResponse
 * then converts a returned payload, and the server's success flag decides between Success and
 * Error.
 */
package ai.cynotro.app.data.remote.repository

import ai.cynotro.app.core.model.domain.MyClassroom
import ai.cynotro.app.data.JoinClassroomMutation
import ai.cynotro.app.data.remote.response.ApolloResponse
import android.util.Log
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import javax.inject.Inject

class JoinClassroomRepository @Inject constructor(
    private val apolloClient: ApolloClient
) {

    companion object {
        private const val TAG = "JOIN_CLASSROOM_REPOSITORY"
    }

    suspend fun join(
        classroomCode: String,
        username: String
    ): ApolloResponse<MyClassroom> {

        try {

            val response = apolloClient
                .mutation(JoinClassroomMutation(classroomCode, username))
                .executeV3()

            // Checks run in this order: a payload wins first. Next comes a transport exception,
            // where HTTP or network failures get the connection message. Then the first GraphQL
            // error is used, and finally a generic message.
            return if (response.data?.joinClassroom != null) handleResponse(response.data?.joinClassroom!!)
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

            // Apollo exceptions thrown during execution are logged under TAG and returned as Error
            // instead of being propagated.
            Log.d(TAG, ex.message.toString())
            return ApolloResponse.Error(ex.message.toString())
        }
    }

    private fun handleResponse(joinClassroom: JoinClassroomMutation.JoinClassroom) : ApolloResponse<MyClassroom> {

        return if (joinClassroom.success) {

            // Missing classroom fields become empty strings or false. teacherName uses only the
            // first listed teacher.
            ApolloResponse.Success(
                MyClassroom(
                    name = joinClassroom.classroom?.classroomFields?.name ?: "",
                    teacherName = joinClassroom.classroom?.classroomFields?.classroom_teachers?.firstOrNull()?.name ?: "",
                    isMathOnly = joinClassroom.classroom?.classroomFields?.is_math_only == true,
                    isTutorModeOnly = joinClassroom.classroom?.classroomFields?.is_tutor_mode_only == true
                )
            )

        } else ApolloResponse.Error(joinClassroom.failureReason.toString())
    }
}
