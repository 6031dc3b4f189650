/*
 * Polls the backend subscription status until the user's tier is no longer free. Each attempt logs
 * its tier, plan and remaining snaps, or its error message.
 */
package ai.cynotro.app.feature.paywall.domain.usecase

import ai.cynotro.app.core.model.domain.isFree
import ai.cynotro.app.data.remote.repository.UserQuotaRepository
import ai.cynotro.app.data.remote.response.ApolloResponse
import android.util.Log
import javax.inject.Inject
import kotlinx.coroutines.delay

class RefreshSubscriptionUseCase @Inject constructor(
    private val userQuotaRepository: UserQuotaRepository,
) {
    /** Refreshes the subscription status up to 10 times, one second apart, until the tier is no longer free. */
    suspend fun build() {
        repeat(10) {
            val refreshedQuota = userQuotaRepository.refreshSubscriptionStatus()
            if (refreshedQuota is ApolloResponse.Success) {
                Log.d(
                    TAG,
                    "Refreshed Quota: ${refreshedQuota.data.tier} ${refreshedQuota.data.planId} ${refreshedQuota.data.snapsLeft}",
                )
            } else {
                Log.e(TAG, (refreshedQuota as ApolloResponse.Error).message)
            }
            // Errors do not stop the loop. After the tenth attempt without a paid tier the method
            // returns normally, so callers cannot tell success from giving up.
            if (refreshedQuota is ApolloResponse.Success && !refreshedQuota.data.tier.isFree) return
            // The one-second wait also runs after the final attempt.
            delay(1000)
        }
    }

    companion object {
        const val TAG = "REFRESH_SUBSCRIPTION_USE_CASE"
    }
}
