/*
 * Caches the user's classroom locally and exposes it as a flow read from the local data store.
 * `refresh()` renews an expiring auth session, queries the classroom over GraphQL, then writes the
 * result or null to the store. Observers of `myClassroom` see the change through the store,
 * because `refresh()` itself returns nothing.
 */
package ai.cynotro.app.data.remote.repository

import ai.cynotro.app.core.datastore.MyClassroomDataStore
import ai.cynotro.app.core.model.domain.MyClassroom
import ai.cynotro.app.data.MyClassroomQuery
import android.util.Log
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.exception.ApolloException
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.gotrue.refreshSessionIfTokenIsExpiring
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class MyClassroomRepository @Inject constructor(
    private val apolloClient: ApolloClient,
    private val supabaseClient: SupabaseClient,
    private val prefDataStore: MyClassroomDataStore
) {
    companion object {
        private const val TAG = "CLASSROOM_SETTINGS_REPOSITORY"
    }
    
    /**
     * Values come only from the data store, so they change only when `refresh()` (or other store
     * writers) call `setMyClassroom`.
     */
    val myClassroom: Flow<MyClassroom?> = prefDataStore.myClassroom

    suspend fun refresh() {
        try {
            supabaseClient.auth.refreshSessionIfTokenIsExpiring()

            val response = apolloClient.query(MyClassroomQuery()).executeV3()
            val myClassroomFields = response.data?.myClassroom?.classroom?.classroomFields
            if (myClassroomFields != null) {
                // Only the first listed teacher is kept; an empty list gives an empty
                // `teacherName`.
                val teacher = myClassroomFields.classroom_teachers.firstOrNull()
                prefDataStore.setMyClassroom(
                    MyClassroom(
                        name = myClassroomFields.name,
                        teacherName = teacher?.name ?: "",
                        isMathOnly = myClassroomFields.is_math_only,
                        isTutorModeOnly = myClassroomFields.is_tutor_mode_only
                    )
                )
            } else {
                // The cache is cleared only when the server returns no classroom and no errors, so
                // an error response keeps the last cached classroom.
                if (response.data?.myClassroom == null && !response.hasErrors()) {
                    prefDataStore.setMyClassroom(null)
                } else {
                    if (response.hasErrors()) {
                        Log.d(TAG, "response ${response.errors}")
                    }
                }
            }

        } catch (exception: ApolloException) {
            Log.d(TAG, exception.message.toString())
        }
    }
}
