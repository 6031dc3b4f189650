/*
 * Stores app-wide referral, gift and invite codes, two referral snap-award counts and a one-shot
 * flag in a single Preferences DataStore file. Each value has a suspend setter that writes through
 * edit and a Flow getter that maps the stored preferences. Missing strings read as "" and missing
 * award counts as 20. isFirstFetchAdditionalSnapAwards reads the flag and then writes it in two
 * separate steps.
 */
package ai.cynotro.app.core.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Singleton
class AppGlobalPrefDataStore @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * This delegate is backed by the file named APP_GLOBAL_PREF_DATASTORE, and every read and
     * write in this class goes through it.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = APP_GLOBAL_PREF_DATASTORE
    )

    suspend fun setReferralCode(value: String) {
        context.dataStore.edit { preferences ->
            preferences[REFERRAL_CODE] = value
        }
    }

    /**
     * The getter returns a new mapped Flow on each access, and that Flow emits whenever any key in
     * this store changes, not only REFERRAL_CODE.
     */
    val referralCode: Flow<String>
        get() = context.dataStore.data.map { preferences ->
            preferences[REFERRAL_CODE] ?: ""
        }

    suspend fun setReferralReceivedSnapAward(referralReceivedSnapAward: Int) {
        context.dataStore.edit { preferences ->
            preferences[REFERRAL_RECEIVED_SNAP_AWARD] = referralReceivedSnapAward
        }
    }

    /**
     * A fresh install emits 20 until setReferralReceivedSnapAward stores a value.
     */
    val referralReceivedSnapAward: Flow<Int>
        get() = context.dataStore.data.map { preferences ->
            preferences[REFERRAL_RECEIVED_SNAP_AWARD] ?: 20
        }

    suspend fun setReferralGivenSnapAward(referralGivenSnapAward: Int) {
        context.dataStore.edit { preferences ->
            preferences[REFERRAL_GIVEN_SNAP_AWARD] = referralGivenSnapAward
        }
    }

    val referralGivenSnapAward: Flow<Int>
        get() = context.dataStore.data.map { preferences ->
            preferences[REFERRAL_GIVEN_SNAP_AWARD] ?: 20
        }

    suspend fun setGiftCode(value: String) {
        context.dataStore.edit { preferences ->
            preferences[GIFT_CODE] = value
        }
    }

    val giftCode: Flow<String>
        get() = context.dataStore.data.map { preferences ->
            preferences[GIFT_CODE] ?: ""
        }

    suspend fun setInviteFriendsReferralCode(inviteFriendsReferralCode: String) {
        context.dataStore.edit { preferences ->
            preferences[INVITE_FRIENDS_REFERRAL_CODE] = inviteFriendsReferralCode
        }
    }

    /**
     * This getter reads the key written by setInviteFriendsReferralCode, even though the two names
     * differ.
     */
    val myInviteReferralCode: Flow<String>
        get() = context.dataStore.data.map { preferences ->
            preferences[INVITE_FRIENDS_REFERRAL_CODE] ?: ""
        }

    // Returns true until the first call, which also clears the flag.
    suspend fun isFirstFetchAdditionalSnapAwards(): Boolean {
        // first() takes one snapshot instead of collecting, so the suspend call returns, and a
        // missing key counts as true.
        val isFirstFetchAdditionalSnapAwards = context.dataStore.data
            .map { preferences ->
                preferences[IS_FIRST_FETCH_ADDITIONAL_SNAP_AWARDS] ?: true
            }.first()
        // The edit runs only while the flag is still true, so later calls return false without
        // writing.
        if (isFirstFetchAdditionalSnapAwards) {
            context.dataStore.edit { preferences ->
                preferences[IS_FIRST_FETCH_ADDITIONAL_SNAP_AWARDS] = false
            }
        }
        return isFirstFetchAdditionalSnapAwards
    }

    companion object {
        /**
         * Changing this name points to a new empty file, so every getter falls back to its
         * default.
         */
        private const val APP_GLOBAL_PREF_DATASTORE = "APP_GLOBAL_PREF_DATASTORE"
        private val REFERRAL_CODE: Preferences.Key<String> = stringPreferencesKey("REFERRAL_CODE")
        private val GIFT_CODE: Preferences.Key<String> = stringPreferencesKey("GIFT_CODE")
        private val REFERRAL_RECEIVED_SNAP_AWARD: Preferences.Key<Int> =
            intPreferencesKey("REFERRAL_RECEIVED_SNAP_AWARD")
        private val REFERRAL_GIVEN_SNAP_AWARD: Preferences.Key<Int> =
            intPreferencesKey("REFERRAL_GIVEN_SNAP_AWARD")
        private val INVITE_FRIENDS_REFERRAL_CODE: Preferences.Key<String> =
            stringPreferencesKey("INVITE_FRIENDS_REFERRAL_CODE")
        private val IS_FIRST_FETCH_ADDITIONAL_SNAP_AWARDS: Preferences.Key<Boolean> =
            booleanPreferencesKey("IS_FIRST_FETCH_ADDITIONAL_SNAP_AWARDS")
    }
}
