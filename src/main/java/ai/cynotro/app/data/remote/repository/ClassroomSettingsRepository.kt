/*
 * Keeps a local copy of classroom settings in step with a GraphQL server. refresh first renews the
 * Supabase session if its token is near expiry, then runs the settings query and writes the
 * result, or a null, into the data store. Readers observe the stored value through
 * classroomSettings and never see the network response itself.
 */
package ai.cynotro.app.data.remote.repository

import ai.cynotro.app.core.datastore.ClassroomSettingsDataStore
import ai.cynotro.app.core.model.domain.ClassroomSettings
import ai.cynotro.app.data.ClassroomSettingsQuery
import android.util.Log
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.exception.ApolloException
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.gotrue.refreshSessionIfTokenIsExpiring
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ClassroomSettingsRepository @Inject constructor(
    private val apolloClient: ApolloClient,
    private val supabaseClient: SupabaseClient,
    private val prefDataStore: ClassroomSettingsDataStore
) {
    /**
     * Collectors see a change only after something writes to the data store, such as a successful
     * refresh.
     */
    val classroomSettings: Flow<ClassroomSettings?> = prefDataStore.getClassroomSettings()
    suspend fun refresh() {
        // Runs outside the try, so a failure here is not caught by the ApolloException handler
        // below and reaches the caller.
        supabaseClient.auth.refreshSessionIfTokenIsExpiring()
        try {
            val response = apolloClient.query(ClassroomSettingsQuery()).execute()
            val classSettings = response.data?.classroomSettings

            if (classSettings != null) {
                prefDataStore.setClassroomSettings(
                    ClassroomSettings(
                        isMathOnly = classSettings.isMathOnly,
                        isTeacherChat = classSettings.isTeacherChat,
                        isStepsHidden = classSettings.isStepsHidden
                    )
                )
                // Stored settings are replaced whenever a payload is present, even if the response
                // also carries errors.
                return
            }
            // No settings and no errors: clear the stored settings
            if (classSettings == null && !response.hasErrors()) {
                prefDataStore.setClassroomSettings(null)
                return
            }
            // Reached only when the settings are null and errors came back, so the stored settings
            // keep their previous value.
            if (response.hasErrors()) {
                Log.d(TAG, "response ${response.errors}")
            }
        } catch (exception: ApolloException) {
            // Network or parse failures are logged and swallowed, leaving the stored settings
            // unchanged.
            Log.d(TAG, exception.message.toString())
        }
    }

    companion object {
        private const val TAG = "CLASSROOM_SETTINGS_REPOSITORY"
    }
}
