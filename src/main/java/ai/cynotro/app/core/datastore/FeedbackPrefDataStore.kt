/*
 * Stores, in a Preferences DataStore, how many times a custom rate-us prompt was shown and whether
 * rating was chosen. Writes run through edit and reads take the first snapshot of data, so an
 * absent key reads as 0 or false.
 */
package ai.cynotro.app.core.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Singleton
class FeedbackPrefDataStore @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /**
     * DataStore allows one active instance per file name in a process, which the Singleton scope
     * helps keep.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(FEEDBACK_PREFERENCE_NAME)

    suspend fun incrementCustomRateUsShownCount() {
        // Reading and writing in one edit transaction keeps concurrent increments from being lost;
        // the first call stores 1.
        context.dataStore.edit { preferences ->
            val current = preferences[CUSTOM_RATE_US_SHOWN_COUNT_KEY] ?: 0
            val incremented = current + 1
            preferences[CUSTOM_RATE_US_SHOWN_COUNT_KEY] = incremented
        }
    }

    suspend fun getCustomRateUsShownCount(): Int {
        return context.dataStore.data.map { preferences ->
            preferences[CUSTOM_RATE_US_SHOWN_COUNT_KEY] ?: 0
        }.first()
    }

    suspend fun onGiveRatingClicked() {
        context.dataStore.edit { preferences ->
            preferences[GIVE_RATING_CLICKED_KEY] = true
        }
    }

    suspend fun isGiveRatingClicked(): Boolean {
        return context.dataStore.data.map { preferences ->
                preferences[GIVE_RATING_CLICKED_KEY] == true
            }.first()
    }

    /**
     * Only the count returns to 0; the rating-clicked flag stays set.
     */
    suspend fun reset() {
        context.dataStore.edit { preferences ->
            preferences[CUSTOM_RATE_US_SHOWN_COUNT_KEY] = 0
        }
    }

    companion object {
        private const val FEEDBACK_PREFERENCE_NAME = "FEEDBACK_PREFERENCE_NAME"

        private val CUSTOM_RATE_US_SHOWN_COUNT_KEY =
            intPreferencesKey(name = "CUSTOM_RATE_US_SHOWN_COUNT_KEY")
        private val GIVE_RATING_CLICKED_KEY =
            booleanPreferencesKey(name = "GIVE_RATING_CLICKED_KEY")
    }
}
