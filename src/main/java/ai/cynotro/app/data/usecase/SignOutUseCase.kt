/*
 * Signs the user out of Supabase across all sessions. It then clears the stored invite referral
 * code and resets Amplitude's user identity.
 */
package ai.cynotro.app.data.usecase

import ai.cynotro.app.data.remote.repository.AppGlobalRepository
import com.amplitude.android.Amplitude
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.SignOutScope
import io.github.jan.supabase.auth.auth
import javax.inject.Inject

class SignOutUseCase @Inject constructor(
    private val supabaseClient: SupabaseClient,
    private val appGlobalRepository: AppGlobalRepository,
    private val amplitude: Amplitude
) {
    suspend fun build() {
        try {
            supabaseClient.auth.signOut(SignOutScope.GLOBAL)

            // Reset these values on sign-out
            appGlobalRepository.setInviteFriendsReferralCode("")

            // Reset Amplitude for each user
            amplitude.reset()
        } catch (ex: Exception) {
            // If the global sign-out throws, the local session is cleared instead and the same
            // resets run, so local state is reset even when the server call fails.
            supabaseClient.auth.clearSession()
            appGlobalRepository.setInviteFriendsReferralCode("")
            amplitude.reset()
        }
    }
}
