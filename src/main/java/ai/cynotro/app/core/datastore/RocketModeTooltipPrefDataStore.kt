/*
 * Persists a single boolean flag, whether the rocket-mode tooltip has been shown, in its own
 * Preferences DataStore file reached through the application context. Callers set it with
 * setRocketModeTooltipShown, read it once with isRocketModeTooltipShown and clear it with reset,
 * all suspending calls on the same key.
 */
package ai.cynotro.app.core.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Singleton
class RocketModeTooltipPrefDataStore @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    /**
     * DataStore allows one active instance per file, so this stays safe only while Hilt keeps a
     * single instance of the class.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = ROCKET_MODE_TOOLTIP_PREFERENCE_NAME)

    suspend fun setRocketModeTooltipShown() {
        context.dataStore.edit { setting ->
            setting[ROCKET_MODE_TOOLTIP_SHOWN_KEY] = true
        }
    }

    /**
     * Reads the current snapshot once instead of observing; a missing key counts as false.
     */
    suspend fun isRocketModeTooltipShown() =
        context.dataStore.data.map { setting ->
            setting[ROCKET_MODE_TOOLTIP_SHOWN_KEY] ?: false
        }.first()
    /**
     * Writes false rather than removing the key, which reads the same as never set.
     */
    suspend fun reset() {
        context.dataStore.edit { setting ->
            setting[ROCKET_MODE_TOOLTIP_SHOWN_KEY] = false
        }
    }

    companion object {
        private const val ROCKET_MODE_TOOLTIP_PREFERENCE_NAME = "ROCKET_MODE_TOOLTIP_PREFERENCE_NAME"
        private val ROCKET_MODE_TOOLTIP_SHOWN_KEY = booleanPreferencesKey("ROCKET_MODE_TOOLTIP_SHOWN_KEY")
    }
}
