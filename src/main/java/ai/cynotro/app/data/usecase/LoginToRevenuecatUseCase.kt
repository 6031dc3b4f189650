/*
 * Logs the signed-in auth user into the subscription service, using the auth user id as that
 * service's user id.
 */
package ai.cynotro.app.data.usecase

import ai.cynotro.app.data.remote.service.RevenuecatService
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.status.SessionStatus
import javax.inject.Inject

class LoginToRevenuecatUseCase @Inject constructor(
  private val revenuecat: RevenuecatService,
  private val supabaseClient: SupabaseClient,
) {
  suspend fun build() {
    // Reads the status value once instead of waiting. It throws RuntimeException unless the
    // session is already Authenticated, and also throws when that session has no user id.
    val supabaseUserId =
      when (val session = supabaseClient.auth.sessionStatus.value) {
        is SessionStatus.Authenticated -> {
          session.session.user?.id
        }

        else ->
          throw RuntimeException(
            "LoginToRevenuecatUseCase failed, SupabaseAuth is not Authenticated."
          )
      }
        ?: throw RuntimeException("LoginToRevenuecatUseCase failed, supabaseUserId is null.")

    // Reached only after both checks pass, so login always gets a non-null id.
    revenuecat.login(supabaseUserId)
  }
}
