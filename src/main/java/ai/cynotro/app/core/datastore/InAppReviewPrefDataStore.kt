/*
 * Keeps one boolean flag in a Preferences DataStore file recording whether the in-app review was
 * shown; the flag is only ever set to true.
 */
package ai.cynotro.app.core.datastore

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Singleton
class InAppReviewPrefDataStore @Inject constructor(
    @ApplicationContext private val context: Context
) {
    companion object {
        private const val IN_APP_REVIEW_PREFERENCE_NAME = "IN_APP_REVIEW_PREFERENCE_NAME"

        private val IN_APP_REVIEW_DISPLAYED = booleanPreferencesKey("IN_APP_REVIEW_DISPLAYED")
    }

    private val Context.dataStore by preferencesDataStore(name = IN_APP_REVIEW_PREFERENCE_NAME)

    /**
     * Nothing here resets the flag, so once written it stays true.
     */
    suspend fun inAppReviewDisplayed() {
        context.dataStore.edit { preferences ->
            preferences[IN_APP_REVIEW_DISPLAYED] = true
        }
    }

    /**
     * Reads a single snapshot via first() rather than observing changes; a missing key is not
     * equal to true, so it yields false.
     */
    suspend fun hasInAppReviewDisplayed(): Boolean =
        context.dataStore.data.map { preferences ->
            preferences[IN_APP_REVIEW_DISPLAYED] == true
        }.first()
}
