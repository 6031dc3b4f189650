/*
 * Stores one boolean flag in a Preferences DataStore and uses it to decide whether to run work.
 * assertUserLogin sets the flag to true and startVerification sets it back to false.
 * getUserVerifiedState exposes the flag as a Flow. assertUserAndExecute reads the flag once before
 * it runs a callback, and it ignores the flag entirely when BrandingUtil.isManabie() is false.
 */
package ai.cynotro.app.data.usecase

import ai.cynotro.app.core.utilities.utils.BrandingUtil
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Singleton
class ManabieAssertionManager @Inject constructor(
    @ApplicationContext
    private val context: Context
) {
    companion object {
        private const val MANABIE_ASSERTION_PREFERENCE_NAME = "MANABIE_ASSERTION_PREFERENCE_NAME"

        /**
         * The delegate sits in the companion so all callers share one DataStore per file name,
         * since DataStore allows only one active instance per file in a process.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
            name = MANABIE_ASSERTION_PREFERENCE_NAME
        )

        private val IS_MANABIE_CODE_ASSERTED = booleanPreferencesKey("IS_MANABIE_CODE_ASSERTED")
    }

    suspend fun assertUserLogin() {
        saveUserVerifiedState(true)
    }

    suspend fun startVerification() {
        saveUserVerifiedState(false)
    }

    private suspend fun saveUserVerifiedState(verified: Boolean) {
        context.dataStore.edit {
            it[IS_MANABIE_CODE_ASSERTED] = verified
        }
    }

    fun getUserVerifiedState(): Flow<Boolean> =
        context.dataStore.data.map {
            // Comparing with true turns a missing key (null) into false, so a user who was never
            // asserted reads as unverified.
            it[IS_MANABIE_CODE_ASSERTED] == true
        }

    suspend fun assertUserAndExecute(callback: suspend () -> Unit) {
        if (!BrandingUtil.isManabie()) {
            return callback()
        }
        // first() takes the current stored value and stops collecting; if it is false, the
        // callback is skipped with no error.
        val verified = getUserVerifiedState().distinctUntilChanged().first()
        if (verified) {
            return callback()
        }
    }
}
