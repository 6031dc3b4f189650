/*
 * Keeps three classroom on/off flags in a preferences DataStore tied to the application context,
 * and exposes them as live flows and one-shot suspend reads. Every reader maps the same underlying
 * data flow, so a write through setClassroomSettings reaches all active collectors. The combined
 * settings flow can report that nothing is set yet, while each single-flag accessor treats a
 * missing value as false.
 */
package ai.cynotro.app.core.datastore

import ai.cynotro.app.core.model.domain.ClassroomSettings
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Singleton
class ClassroomSettingsDataStore @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /** Emits null until both the math-only and teacher-chat flags have been stored. */
    fun getClassroomSettings(): Flow<ClassroomSettings?> {
        // Each emission of the store runs this mapping again, so collectors see every later edit.
        return context.dataStore.data.map { preferences ->
            val isMathOnly = preferences[CLASSROOM_SETTINGS_IS_MATH_ONLY]
            val isTeacherChat = preferences[CLASSROOM_SETTINGS_IS_TEACHER_CHAT]
            // A missing steps-hidden value does not make the result null, unlike the other two
            // flags; it falls back to false.
            val isStepsHidden = preferences[CLASSROOM_SETTINGS_IS_STEPS_HIDDEN] ?: false
            if (isMathOnly != null && isTeacherChat != null) {
                ClassroomSettings(isMathOnly = isMathOnly, isTeacherChat = isTeacherChat, isStepsHidden = isStepsHidden)
            } else null
        }
    }

    /**
     * A new mapped flow is built on every get, and an unset flag reads as false, so it cannot tell
     * unset from false.
     */
    val isMathOnly: Flow<Boolean>
        get() = context.dataStore.data.map { preferences ->
            preferences[CLASSROOM_SETTINGS_IS_MATH_ONLY] ?: false
        }

    val isTeacherChat: Flow<Boolean>
        get() = context.dataStore.data.map { preferences ->
            preferences[CLASSROOM_SETTINGS_IS_TEACHER_CHAT] ?: false
        }

    /** Suspend one-shot read of isMathOnly. Defaults to false if never set. */
    suspend fun readIsMathOnly(): Boolean =
        context.dataStore.data.map { preferences -> preferences[CLASSROOM_SETTINGS_IS_MATH_ONLY] ?: false }
            .first()

    /** Suspend one-shot read of isStepsHidden. Defaults to false if never set. */
    suspend fun readIsStepsHidden(): Boolean =
        context.dataStore.data.map { preferences -> preferences[CLASSROOM_SETTINGS_IS_STEPS_HIDDEN] ?: false }
            .first()

    /** A null value stores false for every flag. */
    suspend fun setClassroomSettings(classroomSettings: ClassroomSettings?) {
        // All three writes commit in one edit, so collectors never see a partial update; since
        // nothing here removes keys, getClassroomSettings stops emitting null after the first
        // call.
        context.dataStore.edit { preferences ->
            preferences[CLASSROOM_SETTINGS_IS_MATH_ONLY] = classroomSettings?.isMathOnly ?: false
            preferences[CLASSROOM_SETTINGS_IS_TEACHER_CHAT] = classroomSettings?.isTeacherChat ?: false
            preferences[CLASSROOM_SETTINGS_IS_STEPS_HIDDEN] = classroomSettings?.isStepsHidden ?: false
        }
    }

    companion object {
        private const val CLASSROOM_SETTINGS_PREFERENCE_DATASTORE = "CLASSROOM_SETTINGS_PREFERENCE_DATASTORE"

        /**
         * Renaming this store points it at a different file, so stored flags would read as unset.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
            name = CLASSROOM_SETTINGS_PREFERENCE_DATASTORE
        )

        /**
         * These key strings identify the stored values on disk, and renaming one makes its earlier
         * value unreadable.
         */
        private val CLASSROOM_SETTINGS_IS_MATH_ONLY = booleanPreferencesKey("CLASSROOM_SETTINGS_IS_MATH_ONLY")
        private val CLASSROOM_SETTINGS_IS_TEACHER_CHAT = booleanPreferencesKey("CLASSROOM_SETTINGS_IS_TEACHER_CHAT")
        private val CLASSROOM_SETTINGS_IS_STEPS_HIDDEN = booleanPreferencesKey("CLASSROOM_SETTINGS_IS_STEPS_HIDDEN")
    }
}
