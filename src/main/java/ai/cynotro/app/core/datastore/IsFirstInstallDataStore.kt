package ai.cynotro.app.core.datastore

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class IsFirstInstallDataStore @Inject constructor(
    @ApplicationContext private val context: Context
) {

    companion object {
        private const val IS_FIRST_INSTALL_DATA_STORE = "IS_FIRST_INSTALL_DATA_STORE"

        private val IS_FIRST_INSTALL_KEY = booleanPreferencesKey("IS_FIRST_INSTALL_KEY")

        // Shared by all instances so only one DataStore is active for the file
        private val Context.dataStore by preferencesDataStore(name = IS_FIRST_INSTALL_DATA_STORE)
    }

    /**
     * Stores false, so isFirstInstall reports false from then on.
     */
    suspend fun applicationInstalled() {
        context.dataStore.edit { preferences ->
            preferences[IS_FIRST_INSTALL_KEY] = false
        }
    }

    /**
     * Emits on every change to the file; a missing key maps to true and a stored false to false.
     */
    fun isFirstInstall(): Flow<Boolean> = context.dataStore.data.map { preferences ->
        preferences[IS_FIRST_INSTALL_KEY] ?: true
    }
}
