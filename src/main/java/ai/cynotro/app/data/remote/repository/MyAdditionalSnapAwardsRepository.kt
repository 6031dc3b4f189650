/*
 * Fetches the user's additional snap awards with a GraphQL query, refreshing the auth session
 * first if its token is expiring, and reports whether any stored award is still unseen. fetch
 * checks the response and either passes the award list to handleResponse or turns errors into an
 * Error result. handleResponse writes the mapped awards through the DAO, reads back every stored
 * row and marks them all seen. Authorization errors also trigger sign-out.
 */
package ai.cynotro.app.data.remote.repository

import ai.cynotro.app.core.datastore.AppGlobalPrefDataStore
import ai.cynotro.app.core.model.domain.MyAdditionalSnapAward
import ai.cynotro.app.data.MyAdditionalSnapAwardsQuery
import ai.cynotro.app.data.local.MyAdditionalSnapAwardDao
import ai.cynotro.app.data.remote.response.ApolloResponse
import ai.cynotro.app.data.usecase.SignOutUseCase
import ai.cynotro.app.data.utils.containsAuthorizationErrors

import android.util.Log

import com.apollographql.apollo.ApolloClient

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.gotrue.refreshSessionIfTokenIsExpiring

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyAdditionalSnapAwardsRepository @Inject constructor(
    private val apolloClient: ApolloClient,
    private val supabaseClient: SupabaseClient,
    private val signOutUseCase: SignOutUseCase,
    private val appGlobalPrefDataStore: AppGlobalPrefDataStore,
    private val myAdditionalSnapAwardDao: MyAdditionalSnapAwardDao
) {

    /**
     * Returns Success(true) only when at least one stored row was unseen after the insert,
     * Success(false) when none were, and Error otherwise.
     */
    suspend fun fetch(): ApolloResponse<Boolean> {
        return try {
            supabaseClient.auth.refreshSessionIfTokenIsExpiring()

            val apolloResponse =
                apolloClient.query(MyAdditionalSnapAwardsQuery()).executeV3()
            val myAdditionalSnapAwards = apolloResponse.data?.myAdditionalSnapAwards

            // A non-null list, even an empty one, wins over any errors in the same response. An
            // empty list inserts nothing, so the result depends only on rows already stored.
            if (myAdditionalSnapAwards != null) {
                val isFirstFetchAdditionalSnapAwards =
                    appGlobalPrefDataStore.isFirstFetchAdditionalSnapAwards()
                return handleResponse(myAdditionalSnapAwards, isFirstFetchAdditionalSnapAwards)
            }

            if (apolloResponse.hasErrors()) {
                Log.d(TAG, "response ${apolloResponse.errors}")
                // Sign-out runs only for authorization errors, and an Error is still returned
                // afterwards. A first error with no message gives an empty message.
                if (apolloResponse.errors?.containsAuthorizationErrors() == true) {
                    signOutUseCase.build()
                }
                ApolloResponse.Error(apolloResponse.errors?.firstOrNull()?.message ?: "")
            } else {
                // Reached when the response has neither data nor errors.
                ApolloResponse.Error("Oops! Something went wrong")
            }
        } catch (e: Exception) {
            Log.e(TAG, "error ", e)
            // Failures resumed from handleResponse land here too. A null exception message becomes
            // the text "null".
            ApolloResponse.Error(e.message.toString())
        }
    }

    private suspend fun handleResponse(
        data: List<MyAdditionalSnapAwardsQuery.MyAdditionalSnapAward?>,
        isFirstFetchAdditionalSnapAwards: Boolean
    ): ApolloResponse.Success<Boolean> {
        // Null list entries are dropped before storing.
        val myAdditionalSnapAwards =
            data.mapNotNull { it?.toMyAdditionalSnapAward(isFirstFetchAdditionalSnapAwards) }

        Log.d(TAG, "myAdditionalSnapAwards $myAdditionalSnapAwards")

        // The fetched awards are stored and checked on the IO dispatcher and the result is handed back through the continuation
        return suspendCoroutine { continuation ->
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    myAdditionalSnapAwardDao.insertAll(myAdditionalSnapAwards)
                    val awards = myAdditionalSnapAwardDao.getAll()
                    Log.d(TAG, "awards $awards")
                    // For example, with three stored rows of which one has seen false, the result
                    // is true and all rows are then set seen, so the next fetch returns false
                    // unless unseen rows are inserted again.
                    val anyUnseenAwards = awards.any { !it.seen }.also { anyNewAwards ->
                        if (anyNewAwards) {
                            myAdditionalSnapAwardDao.setAllAwardsAsSeen()
                        }
                    }
                    continuation.resume(ApolloResponse.Success(anyUnseenAwards))
                } catch (e: Exception) {
                    continuation.resumeWithException(e)
                }
            }
        }
    }

    /**
     * On a first fetch the awards are stored already seen, so they do not count as new. Later
     * fetches store them unseen.
     */
    private fun MyAdditionalSnapAwardsQuery.MyAdditionalSnapAward.toMyAdditionalSnapAward(
        isFirstFetchAdditionalSnapAwards: Boolean
    ): MyAdditionalSnapAward {
        return MyAdditionalSnapAward(
            snapsRemaining = snaps_remaining,
            snapsAwarded = snaps_awarded,
            awardType = award_type,
            createdAt = created_at,
            seen = isFirstFetchAdditionalSnapAwards,
        )
    }

    companion object {
        private const val TAG = "MY_ADDITIONAL_SNAP_AWARDS_REPOSITORY"
    }

}
