/*
 * Stores one classroom (name, teacher name and two flags) in a Preferences DataStore and reads it
 * back as flows or one-off suspend reads. Writes go through setMyClassroom, which always sets all
 * four keys together. A cleared classroom is stored as empty strings and false flags rather than
 * removed keys. The flag readers treat a missing key as false.
 */
package ai.cynotro.app.core.datastore

import ai.cynotro.app.core.model.domain.MyClassroom
import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Singleton
class MyClassroomDataStore @Inject constructor(
    @ApplicationContext private val context: Context
){
    // Emits null unless every classroom field has been stored
    val myClassroom = context.dataStore.data.map { preferences ->
        val name = preferences[MY_CLASSROOM_NAME]
        val teacherName = preferences[MY_CLASSROOM_TEACHER_NAME]
        val isMathOnly = preferences[MY_CLASSROOM_IS_MATH_ONLY]
        val isTutorModeOnly = preferences[MY_CLASSROOM_IS_TUTOR_MODE_ONLY]
        // After setMyClassroom(null) all four keys exist, so this yields MyClassroom("", "",
        // false, false) rather than null.
        if (isMathOnly != null && name != null && teacherName != null && isTutorModeOnly != null) MyClassroom(name, teacherName, isMathOnly, isTutorModeOnly) else null
    }

    /**
     * Unlike myClassroom, a missing key gives false here, never null.
     */
    val isMathOnly = context.dataStore.data.map { preferences ->
        preferences[MY_CLASSROOM_IS_MATH_ONLY] == true
    }
    /**
     * first() returns the current stored value once instead of observing changes.
     */
    suspend fun readIsMathOnly(): Boolean = context.dataStore.data.map { preferences ->
        preferences[MY_CLASSROOM_IS_MATH_ONLY] == true
    }.first()

    suspend fun isTutorModeOnly(): Boolean = context.dataStore.data.map { preferences ->
        preferences[MY_CLASSROOM_IS_TUTOR_MODE_ONLY] == true
    }.first()

    suspend fun setMyClassroom(myClassroom: MyClassroom?) {
        // All four writes run in one edit transaction, so collectors never see a half-written
        // classroom.
        context.dataStore.edit { preferences ->
            preferences[MY_CLASSROOM_NAME] = myClassroom?.name ?: ""
            preferences[MY_CLASSROOM_TEACHER_NAME] = myClassroom?.teacherName ?: ""
            preferences[MY_CLASSROOM_IS_MATH_ONLY] = myClassroom?.isMathOnly == true
            preferences[MY_CLASSROOM_IS_TUTOR_MODE_ONLY] = myClassroom?.isTutorModeOnly == true
        }
    }

    companion object {
        private const val MY_CLASSROOM_PREFERENCE_DATASTORE = "MY_CLASSROOM_PREFERENCE_DATASTORE"

        /**
         * Keep this delegate as the only DataStore for this file name, since two instances on one
         * file conflict.
         */
        private val Context.dataStore
                by preferencesDataStore(name = MY_CLASSROOM_PREFERENCE_DATASTORE)

        /**
         * These key names are what is saved on disk, so renaming one loses the value already
         * stored under it.
         */
        internal val MY_CLASSROOM_NAME = stringPreferencesKey("MY_CLASSROOM_NAME")
        internal val MY_CLASSROOM_TEACHER_NAME = stringPreferencesKey("MY_CLASSROOM_TEACHER_NAME")
        internal val MY_CLASSROOM_IS_MATH_ONLY = booleanPreferencesKey("MY_CLASSROOM_IS_MATH_ONLY")
        internal val MY_CLASSROOM_IS_TUTOR_MODE_ONLY = booleanPreferencesKey("MY_CLASSROOM_IS_TUTOR_MODE_ONLY")
    }
}
