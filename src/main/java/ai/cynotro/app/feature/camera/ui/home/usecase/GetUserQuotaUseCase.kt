/*
 * Hands the quota repository's snapsLeft flow straight to callers, unchanged, as a Flow of Int.
 */
package ai.cynotro.app.feature.camera.ui.home.usecase

import ai.cynotro.app.data.remote.repository.UserQuotaRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetUserQuotaUseCase @Inject constructor(
    private val userQuotaRepository: UserQuotaRepository,
) {
    fun build(): Flow<Int> {
        return userQuotaRepository.snapsLeft
    }
}
