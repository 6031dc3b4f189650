/*
 * Deletes the account on the server and, only after that succeeds, clears the Supabase auth
 * session, the stored user quota and the onboarding data. An error response is returned as is, and
 * local state stays untouched.
 */
package ai.cynotro.app.feature.camera.domain.usecase

import ai.cynotro.app.core.datastore.OnBoardingPrefDataStore
import ai.cynotro.app.data.remote.repository.DeleteMyAccountRepository
import ai.cynotro.app.data.remote.repository.UserQuotaRepository
import ai.cynotro.app.data.remote.response.ApolloResponse
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import javax.inject.Inject

class DeleteAccountUseCase @Inject constructor(
    private val repository: DeleteMyAccountRepository,
    private val userQuotaRepository: UserQuotaRepository,
    private val onBoardingPrefDataStore: OnBoardingPrefDataStore,
    private val supabaseClient: SupabaseClient
) {
    suspend fun build(): ApolloResponse<Unit> {
        return when (val response = repository.delete()) {
            is ApolloResponse.Error -> response
            is ApolloResponse.Success -> {
                // These cleanup steps run in order, so if one throws, the later ones are skipped
                // and the exception escapes.
                supabaseClient.auth.clearSession()
                userQuotaRepository.deleteUserQuota()
                onBoardingPrefDataStore.resetOnBoardingData()
                response
            }
        }
    }
}
