/*
 * Fetches the user's quota from a GraphQL backend and caches it in PlanInfoDataStore, which also
 * serves the locally stored snap counts and limits. There are two ways to fetch: refresh runs a
 * query, and refreshSubscriptionStatus runs a mutation. Each sends the Android platform and the
 * device's default time zone id, and each turns the outcome into ApolloResponse. A successful
 * fetch writes the mapped quota into the data store before returning it. The flows and counters
 * below only read or change that stored quota, so they reflect the last successful fetch or
 * deleteUserQuota.
 */
package ai.cynotro.app.data.remote.repository

import ai.cynotro.app.core.datastore.PlanInfoDataStore
import ai.cynotro.app.core.model.domain.MessageQuota
import ai.cynotro.app.core.model.domain.SnapQuota
import ai.cynotro.app.core.model.domain.UserQuota
import ai.cynotro.app.core.model.domain.UserTier
import ai.cynotro.app.data.RefreshSubscriptionStatusV3Mutation
import ai.cynotro.app.data.UserQuotaV3Query
import ai.cynotro.app.data.remote.mapper.RefreshSubscriptionUserQuotaMapper
import ai.cynotro.app.data.remote.mapper.UserQuotaMapper
import ai.cynotro.app.data.remote.response.ApolloResponse
import ai.cynotro.app.data.type.ClientInfoInput
import ai.cynotro.app.data.type.ClientPlatform
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.gotrue.refreshSessionIfTokenIsExpiring
import kotlinx.coroutines.flow.Flow
import java.util.TimeZone
import javax.inject.Inject

class UserQuotaRepository @Inject constructor(
    private val apolloClient: ApolloClient,
    private val supabaseClient: SupabaseClient,
    private val planInfoDataStore: PlanInfoDataStore,
    private val userQuotaMapper: UserQuotaMapper,
    private val refreshSubscriptionUserQuotaMapper: RefreshSubscriptionUserQuotaMapper
) {

    /**
     * Every thrown exception becomes the generic Error, so the caller always gets Success or
     * Error. This includes failures from the session refresh, the mapper or the data store write.
     */
    suspend fun refresh(): ApolloResponse<UserQuota> {
        return try {
            // Runs before the query so the request goes out with a current session. If it throws,
            // the catch returns the generic error and no query is sent.
            supabaseClient.auth.refreshSessionIfTokenIsExpiring()
            // The time zone id is the JVM default, for example "America/New_York", read fresh on
            // each call.
            val apolloResponse = apolloClient.query(
                query = UserQuotaV3Query(
                    clientInfo = ClientInfoInput(
                        platform = ClientPlatform.ANDROID,
                        timezone_id = Optional.Present(TimeZone.getDefault().id),
                    )
                )
            ).execute()

            when {
                // A missing payload is always an error. A transport exception is checked before
                // GraphQL errors, so an HTTP or network failure yields the connection message even
                // when errors are also present.
                apolloResponse.data == null -> {
                    when {
                        apolloResponse.exception != null -> when (apolloResponse.exception) {
                            is ApolloHttpException, is ApolloNetworkException ->
                                ApolloResponse.Error("Please, Check your internet connection")

                            else -> ApolloResponse.Error("Oops! Something went wrong")
                        }

                        // Only the first GraphQL error is reported. If that error has no message,
                        // the Error carries an empty string.
                        apolloResponse.hasErrors() -> ApolloResponse.Error(
                            apolloResponse.errors?.firstOrNull()?.message ?: ""
                        )

                        else -> ApolloResponse.Error("Oops! Something went wrong")
                    }
                }

                else -> {
                    // A payload whose userQuotaV3 is null, or a mapper that returns null, falls
                    // through to the generic error below.
                    val userQuota = apolloResponse.data?.userQuotaV3?.let { userQuotaMapper.map(it) }
                    when (userQuota != null) {
                        true -> {
                            // Persisting only on success means a failed refresh leaves the
                            // previously stored quota in place.
                            planInfoDataStore.setUserQuota(userQuota)
                            ApolloResponse.Success(userQuota)
                        }

                        false -> ApolloResponse.Error("Oops! Something went wrong")
                    }
                }
            }
        } catch (e: Exception) {
            ApolloResponse.Error("Oops! Something went wrong")
        }
    }


    /**
     * Follows the same branching and caching as refresh, but uses the subscription mutation and
     * its own mapper. It does not refresh the auth session first.
     */
    suspend fun refreshSubscriptionStatus(): ApolloResponse<UserQuota> {
        return try {
            val apolloResponse = apolloClient.mutation(
                mutation = RefreshSubscriptionStatusV3Mutation(
                    clientInfo = ClientInfoInput(
                        platform = ClientPlatform.ANDROID,
                        timezone_id = Optional.Present(TimeZone.getDefault().id),
                    )
                )
            ).execute()

            when {
                apolloResponse.data == null -> {
                    when {
                        apolloResponse.exception != null -> when (apolloResponse.exception) {
                            is ApolloHttpException, is ApolloNetworkException ->
                                ApolloResponse.Error("Please, Check your internet connection")

                            else -> ApolloResponse.Error("Oops! Something went wrong")
                        }

                        apolloResponse.hasErrors() -> ApolloResponse.Error(
                            apolloResponse.errors?.firstOrNull()?.message ?: ""
                        )

                        else -> ApolloResponse.Error("Oops! Something went wrong")
                    }
                }

                else -> {
                    val userQuota = apolloResponse.data?.refreshSubscriptionStatusV3
                        ?.let { refreshSubscriptionUserQuotaMapper.map(it) }
                    when (userQuota != null) {
                        true -> {
                            planInfoDataStore.setUserQuota(userQuota)
                            ApolloResponse.Success(userQuota)
                        }

                        false -> ApolloResponse.Error("Oops! Something went wrong")
                    }
                }
            }
        } catch (e: Exception) {
            ApolloResponse.Error("Oops! Something went wrong")
        }
    }

    /**
     * Read straight from the data store, so it changes after a fetch, decreaseSnapsLeftByOne or
     * deleteUserQuota.
     */
    val snapsLeft: Flow<Int> get() = planInfoDataStore.snapsLeft

    suspend fun getSnapsCount(): Int = planInfoDataStore.getSnapsCount()

    val snapsLimit: Flow<Int> get() = planInfoDataStore.snapsLimit

    suspend fun decreaseSnapsLeftByOne() {
        planInfoDataStore.decreaseSnapsLeftByOne()
    }

    /**
     * Passes through the data store's pair unchanged.
     */
    val usageLimit: Flow<Pair<Int, Int>> get() = planInfoDataStore.usageLimit

    /**
     * Overwrites the cache with a FREE-tier quota that has no plan, zero counts and limits, and an
     * empty monthly usage list. The flows above therefore emit zeros rather than nothing.
     */
    suspend fun deleteUserQuota() {
        planInfoDataStore.setUserQuota(
            userQuota = UserQuota(
                tier = UserTier.FREE,
                planId = null,
                snapQuota = SnapQuota(snapCount = 0, snapLimit = 0, dailySnapCount = 0, dailySnapLimit = 0, totalAdditionalSnapsRemaining = 0),
                messageQuota = MessageQuota(messageCount = 0, messageLimit = 0, nextResetTimestamp = null),
                monthlyUsage = emptyList()
            )
        )
    }

    companion object {
        const val TAG = "USER_QUOTA_REPOSITORY"
    }
}
