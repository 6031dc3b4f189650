/*
 * Stores onboarding answers and two launch flags in one Preferences DataStore file. Reads are
 * Flows that emit again after every edit of that file, and writes are suspend edits. Every member
 * shares the one DataStore bound to the application Context. A paywall flag that was never written
 * reads as true, and an onboarding flag that was never written reads as false.
 */
package ai.cynotro.app.data.storage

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
class OnBoardingPrefDataStore @Inject constructor(@ApplicationContext private val context: Context) {

    // Define the preferences DataStore instance
    companion object {
        private const val APP_LAUNCH_PREFERENCE_NAME = "APP_LAUNCH_PREFERENCE_NAME"
        private val IS_ON_BOARDING_DONE_KEY = booleanPreferencesKey("IS_ON_BOARDING_DONE_KEY")
        private val SHOULD_SHOW_PAYWALL_KEY = booleanPreferencesKey("SHOULD_SHOW_PAYWALL_KEY")
        private val USER_TYPE_KEY = stringPreferencesKey("USER_TYPE_KEY")
        private val GRADE_KEY = stringPreferencesKey("GRADE_KEY")
        private val SUBJECT_KEY = stringSetPreferencesKey("SUBJECT_KEY")
        /**
         * This sits in the companion so that only one DataStore exists for this file name, because
         * DataStore does not allow several active instances on the same file.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = APP_LAUNCH_PREFERENCE_NAME)
    }


    //region Paywall
    val shouldShowPaywall: Flow<Boolean> =context.dataStore.data
        .map { preferences ->
            preferences[SHOULD_SHOW_PAYWALL_KEY]?:true
        }

    /**
     * No other method here writes this key, and resetOnBoardingData leaves it as it is.
     */
    suspend fun paywallShown() {
        context.dataStore.edit { preferences ->
            preferences[SHOULD_SHOW_PAYWALL_KEY] =false
        }
    }
    //endregion

    //region Onboarding
    val onBoardingData: Flow<OnboardingData>
        get() = context.dataStore.data
        .map { preferences ->
            val userType = preferences[USER_TYPE_KEY] ?: ""
            val grade = preferences[GRADE_KEY] ?: ""
            // Subjects are kept as a string set, so the list comes back in set order rather than
            // in the order it was saved.
            val subject = preferences[SUBJECT_KEY]?.toList() ?: emptyList()
            return@map OnboardingData(userType , grade ,subject)
        }
    /**
     * Comparing with true turns a missing key into false.
     */
    val isOnBoardingDone: Flow<Boolean> =context.dataStore.data
        .map { preferences ->
            preferences[IS_ON_BOARDING_DONE_KEY]==true
        }

    /**
     * This writes empty values instead of removing the keys, and onBoardingData reads empty values
     * the same way it reads missing keys.
     */
    suspend fun resetOnBoardingData() {
        context.dataStore.edit { preferences ->
            preferences[IS_ON_BOARDING_DONE_KEY] = false
            preferences[USER_TYPE_KEY] = ""  // Or any default value you prefer
            preferences[GRADE_KEY] = ""      // Or any default value you prefer
            preferences[SUBJECT_KEY] = emptySet()  // Empty set for subject
        }
    }

    /**
     * Only the flag changes here, so the answers need their own saveOnBoardingData call.
     */
    suspend fun setOnBoardingDone() {
        context.dataStore.edit { preferences ->
            preferences[IS_ON_BOARDING_DONE_KEY] =true
        }
    }

    suspend fun saveOnBoardingData(onBoardingData: OnboardingData) {
        context.dataStore.edit { preferences ->
            preferences[USER_TYPE_KEY] =onBoardingData .userType
            preferences[GRADE_KEY] =onBoardingData.grade
            // Turning the list into a set drops duplicates, so ["Math","Math","Art"] is stored as
            // {"Math","Art"}.
            preferences[SUBJECT_KEY] =onBoardingData.subject.toSet()
        }
    }
    //endregion

}
