package ai.cynotro.app.data.storage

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
import kotlinx.coroutines.flow.map

@Singleton
class AppLaunchPrefDataStore @Inject constructor(
    @ApplicationContext private val context: Context
) {
    suspend fun paywallShown() {
        context.dataStore.edit {
            it[SHOULD_SHOW_PAYWALL_KEY] = false
        }
    }

    /**
     * A missing key reads as true, so the paywall shows on every launch until paywallShown()
     * stores false.
     */
    val shouldShowPaywall: Flow<Boolean>
        get() = context.dataStore.data.map { it[SHOULD_SHOW_PAYWALL_KEY] != false }

    suspend fun skipValidation() {
        context.dataStore.edit(transform = {
            it[SKIP_VALIDATION_KEY] = true
        })
    }

    val shouldSkipValidation: Flow<Boolean>
        get() = context.dataStore.data.map {
            // Unset means validation runs.
            it[SKIP_VALIDATION_KEY] ?: false
        }

    companion object {

        private const val APP_LAUNCH_PREFERENCE_NAME = "APP_LAUNCH_PREFERENCE_NAME"

        /**
         * Keep this the only delegate for this file name, since two active DataStores on one file
         * in a process fail. Renaming the file drops stored flags.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(APP_LAUNCH_PREFERENCE_NAME)

        internal val SHOULD_SHOW_PAYWALL_KEY = booleanPreferencesKey("SHOULD_SHOW_PAYWALL_KEY")
        internal val SKIP_VALIDATION_KEY = booleanPreferencesKey("SKIP_VALIDATION_KEY")

    }
}
