/*
 * Sends one piece of user feedback as a GraphQL mutation. The call returns Success only when the
 * server answers the mutation with true. Any other answer, including errors, becomes an Error.
 */
package ai.cynotro.app.data.remote.repository

import ai.cynotro.app.data.PostUserFeedbackMutation
import ai.cynotro.app.data.remote.response.ApiResponse
import ai.cynotro.app.data.type.UserFeedbackInput
import android.util.Log
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import javax.inject.Inject

class PostUserFeedbackRepository @Inject constructor(
    private val apolloClient: ApolloClient
) {
    companion object {
        private const val TAG = "POST_USER_FEEDBACK_REPOSITORY"
    }

    /**
     * The string `type.name` is sent as `feedbackType`, while sentiment and content are always
     * sent as present values.
     */
    suspend fun post(
        sentiment: String,
        content: String,
        explanation: String?,
        type: UserFeedbackType
    ): ApiResponse<Unit> {
        try {
            val response = apolloClient.mutation(
                PostUserFeedbackMutation(
                    UserFeedbackInput(
                        feedbackType = type.name,
                        feedbackSentiment = Optional.present(sentiment),
                        feedbackContent = Optional.present(content),
                        feedbackExplanation = Optional.presentIfNotNull(explanation),
                        appPlatform = "android",
                        appVersion = "1.7.2"
                    )
                )
            ).executeV3()

            // False, null data and GraphQL errors all map to the same generic Error.
            return if (response.data?.postUserFeedback == true) ApiResponse.Success(Unit)
            else ApiResponse.Error("Something went wrong")
        } catch (exception: ApolloException) {
            Log.d(TAG, exception.message.toString())
            return ApiResponse.Error(exception.message.toString())
        }
    }
}
