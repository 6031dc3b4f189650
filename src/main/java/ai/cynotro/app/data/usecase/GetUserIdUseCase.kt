/*
 * Reads the current auth user's id synchronously, returning an empty string when nobody is signed
 * in.
 */
package ai.cynotro.app.data.usecase

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import javax.inject.Inject

class GetUserIdUseCase @Inject constructor(
  private val supabaseClient: SupabaseClient
) {
  fun build(): String =
    supabaseClient.auth.currentUserOrNull()?.id ?: ""
}
