/*
 * Stores one translation-language string in a Preferences DataStore opened through the application
 * context, with a suspend setter that writes it and a suspend getter that reads a single snapshot
 * of it.
 */
package ai.cynotro.app.core.datastore

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Singleton
class TranslationLanguagePrefDataStore @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    private val Context.dataStore by preferencesDataStore(APP_SETTINGS_PREFERENCE_NAME)

    companion object {
        private const val APP_SETTINGS_PREFERENCE_NAME = "APP_SETTINGS_PREFERENCE_NAME"
        private val TRANSLATION_LANGUAGE_KEY = stringPreferencesKey("TRANSLATION_LANGUAGE_KEY")
    }

    suspend fun setTranslationLanguage(value: String) {
        context.dataStore.edit {
            it[TRANSLATION_LANGUAGE_KEY] = value
        }
    }

    suspend fun getTranslationLanguage(): String {
        return context.dataStore.data.map {
            // A key that was never written yields an empty string, so callers cannot tell "unset"
            // apart from a stored empty value.
            it[TRANSLATION_LANGUAGE_KEY].orEmpty()
        }.first()
    }
}
