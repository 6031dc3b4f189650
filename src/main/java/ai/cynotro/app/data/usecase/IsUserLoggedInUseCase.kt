/*
 * Turns the auth session status stream into a tri-state login flag: true when authenticated, false
 * when not, null for any other status. distinctUntilChanged drops repeats, so two Authenticated
 * emissions in a row yield one true.
 */
package ai.cynotro.app.data.usecase

import android.util.Log
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.status.SessionStatus
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class IsUserLoggedInUseCase @Inject constructor(val supabaseClient: SupabaseClient) {
  companion object {
    private const val TAG = "IS_USER_LOGGED_IN_USE_CASE"
  }

  fun build(): Flow<Boolean?> {
    return try {
      // map is lazy, so the try covers only building the flow; errors raised later while
      // collecting reach the collector.
      supabaseClient.auth.sessionStatus.map {
        when (it) {
          is SessionStatus.Authenticated -> true
          is SessionStatus.NotAuthenticated -> {
            Log.d(TAG, "Not authenticated")
            false
          }
          else -> {
            Log.d(TAG, "Unknown session status: $it")
            // Null keeps other statuses distinct from a confirmed false.
            null
          }
        }
      }.distinctUntilChanged()
    } catch (e: Exception) {
      Log.e(TAG, e.message, e)
      flowOf(null)
    }
  }
}
