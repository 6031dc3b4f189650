/*
 * Records in its own Preferences DataStore whether the chat photo dialog has been shown. One
 * boolean key is written true by the setter and false by reset, and the check reads it; all three
 * suspend and share the same store.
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
class ChatPhotoPrefDataStore @Inject constructor(
    @ApplicationContext private val context: Context
) {

    companion object {
        private const val CHAT_PHOTO_PREFERENCE_NAME = "CHAT_PHOTO_PREFERENCE_NAME"
        private val CHAT_PHOTO_SHOWN_KEY = booleanPreferencesKey("CHAT_PHOTO_SHOWN_KEY")
    }

    /**
     * Singleton scope keeps this delegate to one instance, since two DataStores open on the same
     * file name fail when used.
     */
    private val Context.dataStore : DataStore<Preferences> by preferencesDataStore(name =
    CHAT_PHOTO_PREFERENCE_NAME)

    suspend fun setChatPhotoDialogShown() {
        context.dataStore.edit { preferences ->
            preferences[CHAT_PHOTO_SHOWN_KEY] = true
        }
    }

    suspend fun isChatPhotoDialogShown(): Boolean {
        // A missing key counts as false, so a fresh install reports the dialog as not shown.
        return context.dataStore.data.map { preferences ->
            preferences[CHAT_PHOTO_SHOWN_KEY] == true
        }.first()
    }

    suspend fun reset() {
        context.dataStore.edit { preferences ->
            preferences.set(CHAT_PHOTO_SHOWN_KEY, false)
        }
    }
}
