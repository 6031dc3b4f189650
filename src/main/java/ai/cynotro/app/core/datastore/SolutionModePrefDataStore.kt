/*
 * Stores the chosen solution mode as one string in a dedicated Preferences DataStore, written by
 * setSolutionMode and read once by getSolutionMode through the application context.
 */
package ai.cynotro.app.core.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Singleton
class SolutionModePrefDataStore @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    /**
     * Its own file name keeps this store apart from other DataStore-backed settings.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = APP_SETTINGS_PREFERENCE_NAME)

    suspend fun setSolutionMode(value: String) {
        context.dataStore.edit { setting ->
            setting[SOLUTION_MODE_KEY] = value
        }
    }

    /**
     * Returns only the first snapshot, with an empty string when nothing was saved, so an unset
     * mode and a saved empty value look alike.
     */
    suspend fun getSolutionMode() =
        context.dataStore.data.map { setting ->
            setting[SOLUTION_MODE_KEY] ?: ""
        }.first()

    companion object {
        private const val APP_SETTINGS_PREFERENCE_NAME = "APP_SETTINGS_PREFERENCE_NAME_SOLUTION_MODE"
        private val SOLUTION_MODE_KEY = stringPreferencesKey("SOLUTION_MODE_KEY")
    }
}
