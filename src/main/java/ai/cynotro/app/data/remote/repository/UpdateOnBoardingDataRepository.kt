/*
 * Sends the onboarding string to the GraphQL backend as an UpdateOnboardingMutation through the
 * injected ApolloClient. The call returns nothing, so callers get no signal of success.
 */
package ai.cynotro.app.data.remote.repository

import ai.cynotro.app.data.UpdateOnboardingMutation
import android.util.Log
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.exception.ApolloException
import javax.inject.Inject

class UpdateOnBoardingDataRepository @Inject constructor(
    private val apolloClient: ApolloClient
) {

    suspend fun update(onboardingData: String) {
        try {
            apolloClient.mutation(
                UpdateOnboardingMutation(onboardingData)
            ).executeV3()
        } catch (e: ApolloException) {
            // Only ApolloException is caught and logged here; any other exception reaches the
            // caller.
            Log.d(TAG, e.message.toString())
        }
    }

    companion object {
        val TAG = "UPDATE_ON_BOARDING_DATA_REPOSITORY"
    }
}
