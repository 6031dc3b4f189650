/*
 * Stores the user's plan tier, plan id and snap and message quotas in a Preferences DataStore, and
 * exposes them as flows and one-shot reads. setUserQuota writes the whole quota snapshot in a
 * single edit. decreaseSnapsLeftByOne and setMessageCount then change single counters. Reads turn
 * a missing int into 0 and a missing tier into FREE, so every getter works before any quota is
 * saved.
 */
package ai.cynotro.app.core.datastore

import ai.cynotro.app.core.model.domain.PlanInfo
import ai.cynotro.app.core.model.domain.UserQuota
import ai.cynotro.app.core.model.domain.UserTier
import ai.cynotro.app.core.model.domain.toPlanStatus
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class PlanInfoDataStore @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Plan status is derived from the tier rather than stored, so the two always agree; a missing
     * plan id reads as an empty string.
     */
    val planInfo: Flow<PlanInfo>
        get() = context.dataStore.data.map { preferences ->
            val userTier = preferences[USER_TIER_KEY].toUserTier()

            PlanInfo(
                userTier = userTier,
                planStatus = userTier.toPlanStatus(),
                planId = preferences[PLAN_ID_KEY].orEmpty()
            )
        }

    val snapsLeft: Flow<Int>
        get() = context.dataStore.data.map { preferences ->
            preferences[SNAPS_LEFT_KEY] ?: 0
        }

    /**
     * A null or empty value maps to FREE; any other string must be an exact UserTier constant
     * name, as setUserQuota writes it, or valueOf throws.
     */
    private fun String?.toUserTier(): UserTier =
        if (this.isNullOrEmpty()) UserTier.FREE else UserTier.valueOf(this)

    val snapsLimit: Flow<Int>
        get() = context.dataStore.data.map { preferences ->
            preferences[SNAPS_LIMIT_KEY] ?: 0
        }

    /**
     * Emits a (left, limit) pair once both flows have emitted, and again whenever either changes.
     */
    val usageLimit: Flow<Pair<Int, Int>>
        get() = combine(
            snapsLeft,
            snapsLimit
        ) { left, limit -> left to limit }

    suspend fun decreaseSnapsLeftByOne() {
        // edit runs the read and write as one atomic transaction, so concurrent decrements are not
        // lost.
        context.dataStore.edit { preferences ->
            val currentWeeklyCount = preferences[SNAPS_LEFT_KEY] ?: 0
            // Clamped so the count never goes negative: 1 becomes 0, and 0 stays 0.
            preferences[SNAPS_LEFT_KEY] = (currentWeeklyCount - 1).coerceAtLeast(0)
        }
    }

    suspend fun setUserQuota(userQuota: UserQuota) {
        context.dataStore.edit { preferences ->
            preferences[USER_TIER_KEY] = userQuota.tier.name
            // A null plan id is stored as empty, which planInfo reads back the same as an absent
            // key.
            preferences[PLAN_ID_KEY] = userQuota.planId.orEmpty()
            preferences[SNAPS_LEFT_KEY] = userQuota.snapsLeft
            preferences[SNAPS_COUNT] = userQuota.snapQuota.snapCount
            // The stored limit includes extra snaps: a snapLimit of 10 plus 3 additional remaining
            // stores 13.
            preferences[SNAPS_LIMIT_KEY] =
                userQuota.snapQuota.snapLimit + userQuota.snapQuota.totalAdditionalSnapsRemaining
            preferences[MESSAGE_LIMIT_KEY] = userQuota.messageQuota.messageLimit
            preferences[MESSAGE_COUNT_KEY] = userQuota.messageQuota.messageCount
        }
    }

    suspend fun getSnapsCount(): Int {
        // first() takes one current snapshot instead of observing changes.
        val preferences = context.dataStore.data.first()
        return preferences[SNAPS_COUNT] ?: 0
    }

    suspend fun getMessagesLimit(): Int {
        val preferences = context.dataStore.data.first()
        return preferences[MESSAGE_LIMIT_KEY] ?: 0
    }

    suspend fun getMessagesCount(): Int {
        val preferences = context.dataStore.data.first()
        return preferences[MESSAGE_COUNT_KEY] ?: 0
    }

    suspend fun setMessageCount(value: Int) {
        context.dataStore.edit { preferences ->
            preferences[MESSAGE_COUNT_KEY] = value
        }
    }

    companion object {
        private const val PLAN_INFO_PREFERENCE_DATASTORE = "PLAN_INFO_PREFERENCE_DATASTORE"

        /**
         * Declared in the companion so every instance shares one DataStore for this file name.
         */
        private val Context.dataStore by preferencesDataStore(name = PLAN_INFO_PREFERENCE_DATASTORE)

        private val USER_TIER_KEY = stringPreferencesKey("USER_TIER_KEY")
        private val PLAN_ID_KEY = stringPreferencesKey("PLAN_ID_KEY")
        private val SNAPS_LEFT_KEY = intPreferencesKey("SNAPS_LEFT_KEY")
        private val SNAPS_COUNT = intPreferencesKey("SNAPS_COUNT")
        private val SNAPS_LIMIT_KEY = intPreferencesKey("SNAPS_LIMIT_KEY")
        private val MESSAGE_LIMIT_KEY = intPreferencesKey("MESSAGE_LIMIT_KEY")
        private val MESSAGE_COUNT_KEY = intPreferencesKey("MESSAGE_COUNT_KEY")
    }
}
