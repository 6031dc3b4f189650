/*
 * Exposes the remaining snap count as a flow, passed straight through from the quota repository
 * without transformation.
 */
package ai.cynotro.app.feature.camera.ui.home.usercase

import ai.cynotro.app.data.remote.repository.UserQuotaRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetUserQuotaUseCase @Inject constructor(
    private val userQuotaRepository: UserQuotaRepository
) {

    fun build(): Flow<Int> {
        return userQuotaRepository.snapsLeft
    }

}
