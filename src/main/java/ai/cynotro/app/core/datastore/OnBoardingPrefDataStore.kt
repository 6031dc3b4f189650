/*
 * Persists onboarding state in an app-wide Preferences DataStore: a completion flag, plus the user
 * type, grade and subjects collected during onboarding. Writes are suspend edits. Reads are Flows
 * that emit again whenever the stored preferences change, and absent keys map to false, empty
 * strings or an empty list.
 */
package ai.cynotro.app.core.datastore

import ai.cynotro.app.core.model.onboarding.OnboardingData
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class OnBoardingPrefDataStore @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    companion object {
        private const val ONBOARDING__PREFERENCE_NAME = "ONBOARDING_PREFERENCE_NAME"
        /**
         * The delegate gives one shared DataStore for this file name within the process, so every
         * instance of this class reads and writes the same store.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
            name = ONBOARDING__PREFERENCE_NAME
        )

        private val IS_ON_BOARDING_DONE_KEY = booleanPreferencesKey("IS_ON_BOARDING_DONE_KEY")
        private val USER_TYPE_KEY = stringPreferencesKey("USER_TYPE_KEY")
        private val GRADE_KEY = stringPreferencesKey("GRADE_KEY")
        private val SUBJECT_KEY = stringSetPreferencesKey("SUBJECT_KEY")
    }

    suspend fun setOnBoardingDone(){
        context.dataStore.edit { preferences ->
            preferences[IS_ON_BOARDING_DONE_KEY] = true
        }
    }

    /**
     * A missing key reads as null, and comparing it with true yields false, so the flow emits
     * false until setOnBoardingDone has run.
     */
    fun isOnBoardingDone() = context.dataStore.data.map { preferences ->
        preferences[IS_ON_BOARDING_DONE_KEY] == true
    }


    suspend fun saveOnBoardingData(onBoardingData: OnboardingData) {
        context.dataStore.edit { preferences ->
            preferences[USER_TYPE_KEY] = onBoardingData.userType
            preferences[GRADE_KEY] = onBoardingData.grade
            // A set drops duplicates and keeps no guaranteed order, so ["Math", "Math"] reads back
            // as ["Math"].
            preferences[SUBJECT_KEY] = onBoardingData.subject.toSet() // Converting to Set<String>
        }
    }

    fun getOnBoardingData(): Flow<OnboardingData> = context.dataStore.data.map { preferences ->
        OnboardingData(
            userType = preferences[USER_TYPE_KEY] ?: "",
            grade = preferences[GRADE_KEY] ?: "",
            subject = (preferences[SUBJECT_KEY] ?: setOf()).toList() // Converting back to List<String>
        )
    }


    /**
     * Keys are overwritten with empty values rather than removed, which reads back the same as
     * never having saved.
     */
    suspend fun resetOnBoardingData() {
        context.dataStore.edit { preferences ->
            preferences[IS_ON_BOARDING_DONE_KEY] = false
            preferences[USER_TYPE_KEY] = ""
            preferences[GRADE_KEY] = ""
            preferences[SUBJECT_KEY] = emptySet()
        }
    }



}
