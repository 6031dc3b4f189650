/*
 * Stores a user's name and locale as string entries in a Preferences DataStore bound to the
 * application context, and exposes them as a Flow of UserSettings that re-emits after each edit.
 */
package ai.cynotro.app.data.storage

import ai.cynotro.app.core.model.domain.UserSettings
import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserSettingsPrefDataStore @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    /**
     * Both keys are written in one edit transaction, so readers never see a new name paired with
     * an old locale.
     */
    suspend fun setUserSettings(userSettings: UserSettings) = context.dataStore.edit {
        it[USER_NAME_KEY] = userSettings.name
        it[LOCALE_KEY] = userSettings.locale
    }

    suspend fun setUserName(name: String) {
        context.dataStore.edit {
            it[USER_NAME_KEY] = name
        }
    }

    /**
     * Absent keys default to empty strings, so a fresh store still emits a complete UserSettings.
     */
    fun getUserSettings(): Flow<UserSettings> = context.dataStore.data.map {
        UserSettings(
            name = it[USER_NAME_KEY] ?: "",
            locale = it[LOCALE_KEY] ?: ""
        )
    }

    companion object {
        private val USER_NAME_KEY = stringPreferencesKey("USER_NAME_KEY")
        private val LOCALE_KEY = stringPreferencesKey("LOCALE_KEY")

        private const val USER_SETTINGS_PREFERENCE_NAME = "USER_SETTINGS_PREFERENCE_NAME"
        /**
         * Declared once in the companion so every instance shares one DataStore for this file
         * name.
         */
        private val Context.dataStore by preferencesDataStore(name = USER_SETTINGS_PREFERENCE_NAME)
    }

}
