/*
 * Persists personal-tutor state in one Preferences DataStore file: three booleans and a
 * solve-button click counter. Each getter reads the current snapshot through read and returns
 * false or 0 when the key was never written. The setters only ever store true, and nothing here
 * clears a flag.
 */
package ai.cynotro.app.core.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * What the user has seen of the personal tutor: its offer sheet, the tutor itself, the notes
 * tooltip, and how often the solve button was tapped.
 */
@Singleton
class PersonalTutorPrefDataStore @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    /**
     * The delegate belongs to this instance. The singleton scope keeps it the only DataStore open
     * on this file name, which DataStore requires.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = PERSONAL_TUTOR_PREFERENCE_NAME)

    suspend fun isPersonalTutorBottomSheetShown() = read(BOTTOM_SHEET_SHOWN_KEY, false)

    suspend fun setPersonalTutorBottomSheetShown() = write(BOTTOM_SHEET_SHOWN_KEY, true)

    suspend fun isPersonalTutorOpened() = read(OPENED_KEY, false)

    suspend fun setPersonalTutorOpened() = write(OPENED_KEY, true)

    suspend fun isPersonalTutorNotesTooltipShown() = read(NOTES_TOOLTIP_SHOWN_KEY, false)

    suspend fun setPersonalTutorNotesTooltipShown() = write(NOTES_TOOLTIP_SHOWN_KEY, true)

    suspend fun getSolveButtonClickCount() = read(SOLVE_BUTTON_CLICK_COUNT_KEY, 0)

    /**
     * The read and the increment happen inside one edit transaction, so two concurrent calls both
     * count. A missing value counts as 0, so the first call stores 1.
     */
    suspend fun incrementSolveButtonClick() {
        context.dataStore.edit { setting ->
            setting[SOLVE_BUTTON_CLICK_COUNT_KEY] = (setting[SOLVE_BUTTON_CLICK_COUNT_KEY] ?: 0) + 1
        }
    }

    /**
     * first() takes the stored snapshot and stops collecting. The call therefore returns one value
     * instead of following later changes.
     */
    private suspend fun <T> read(key: Preferences.Key<T>, default: T): T =
        context.dataStore.data.map { setting -> setting[key] ?: default }.first()

    private suspend fun <T> write(key: Preferences.Key<T>, value: T) {
        context.dataStore.edit { setting -> setting[key] = value }
    }

    companion object {
        /**
         * This is the file name on disk. Renaming it would start an empty file, so every flag
         * would read as false and the count as 0.
         */
        private const val PERSONAL_TUTOR_PREFERENCE_NAME = "PERSONAL_TUTOR_PREFERENCE_NAME"
        private val BOTTOM_SHEET_SHOWN_KEY = booleanPreferencesKey("PERSONAL_TUTOR_BOTTOM_SHEET_SHOWN_KEY")
        private val OPENED_KEY = booleanPreferencesKey("PERSONAL_TUTOR_OPENED_KEY")
        private val NOTES_TOOLTIP_SHOWN_KEY = booleanPreferencesKey("PERSONAL_TUTOR_NOTES_TOOLTIP_SHOWN_KEY")
        private val SOLVE_BUTTON_CLICK_COUNT_KEY = intPreferencesKey("SOLVE_BUTTON_CLICK_COUNT_KEY")
    }
}
