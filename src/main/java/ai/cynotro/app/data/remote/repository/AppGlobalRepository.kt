/*
 * Loads app-wide key/value settings through a GraphQL query and saves the two referral award
 * numbers found there into a preference store. The other methods read and write that store's
 * referral and gift code values directly. fetch refreshes the Supabase session when its token is
 * expiring, then queries and passes any list to handleResponse. Results reach callers only through
 * the store's flows.
 */
package ai.cynotro.app.data.remote.repository

import ai.cynotro.app.core.datastore.AppGlobalPrefDataStore
import ai.cynotro.app.data.AppGlobalsQuery
import android.util.Log
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.exception.ApolloException
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.gotrue.refreshSessionIfTokenIsExpiring
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class AppGlobalRepository @Inject constructor(
    private val apolloClient: ApolloClient,
    private val supabaseClient: SupabaseClient,
    private val appGlobalPrefDataStore: AppGlobalPrefDataStore
) {
    companion object {
        private const val TAG = "APP_GLOBAL_REPOSITORY"
        private const val REFERRAL_RECEIVED_SNAP_AWARD_KEY = "REFERRAL_RECEIVED_SNAP_AWARD"
        private const val REFERRAL_GIVEN_SNAP_AWARD_KEY = "REFERRAL_GIVEN_SNAP_AWARD"
    }

    /**
     * Returns nothing: a missing list or an ApolloException is only logged, and the stored awards
     * keep their previous values.
     */
    suspend fun fetch() {
        try {
            supabaseClient.auth.refreshSessionIfTokenIsExpiring()
            val response = apolloClient.query(AppGlobalsQuery()).executeV3()
            val appGlobals = response.data?.appGlobals

            // Data wins over errors: a response carrying both a list and errors is processed, and
            // its errors are not logged.
            if (appGlobals != null) {
                handleResponse(appGlobals)
            } else if (response.hasErrors()) {
                Log.d(TAG, "response ${response.errors}")
            }
        } catch (e: ApolloException) {
            Log.d(TAG, e.message.toString())
        }
    }

    /**
     * Null entries are dropped and the first entry for each key wins. A key that is absent leaves
     * its stored value unchanged: a list holding only REFERRAL_GIVEN_SNAP_AWARD = "5" stores 5 as
     * the given award and does not touch the received one.
     */
    private suspend fun handleResponse(appGlobals: List<AppGlobalsQuery.AppGlobal?>) {
        val referralReceivedSnapAward = appGlobals.filterNotNull()
            .firstOrNull { it.key == REFERRAL_RECEIVED_SNAP_AWARD_KEY }?.value
        val referralGivenSnapAward =
            appGlobals.filterNotNull().firstOrNull { it.key == REFERRAL_GIVEN_SNAP_AWARD_KEY }?.value

        referralReceivedSnapAward?.let {
            // toInt() needs a plain decimal integer string here; its exception is not an
            // ApolloException, so fetch does not catch it.
            appGlobalPrefDataStore.setReferralReceivedSnapAward(it.toInt())
        }

        referralGivenSnapAward?.let {
            appGlobalPrefDataStore.setReferralGivenSnapAward(it.toInt())
        }
    }


    suspend fun setReferralCode(referralCode: String) {
        this.appGlobalPrefDataStore.setReferralCode(referralCode)
    }

    fun getReferralCode(): Flow<String> {
        return this.appGlobalPrefDataStore.referralCode
    }

    fun getReferralReceivedSnapAward(): Flow<Int> {
        return this.appGlobalPrefDataStore.referralReceivedSnapAward
    }

    fun getReferralGivenSnapAward(): Flow<Int> {
        return this.appGlobalPrefDataStore.referralGivenSnapAward
    }

    suspend fun setGiftCode(giftCode: String) {
        this.appGlobalPrefDataStore.setGiftCode(giftCode)
    }

    fun getGiftCode(): Flow<String> {
        return this.appGlobalPrefDataStore.giftCode
    }

    fun getMyInviteReferralCode(): Flow<String> {
        return this.appGlobalPrefDataStore.myInviteReferralCode
    }

    suspend fun setInviteFriendsReferralCode(referralCode: String) {
        this.appGlobalPrefDataStore.setInviteFriendsReferralCode(referralCode)
    }

}
