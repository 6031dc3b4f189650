/*
 * Asks the remote repository to create a share for a solution id and returns its ApolloResponse of
 * a string unchanged.
 */
package ai.cynotro.app.feature.camera.domain.usecase

import ai.cynotro.app.data.remote.repository.CreateSolutionShareRepository
import ai.cynotro.app.data.remote.response.ApolloResponse
import javax.inject.Inject

class CreateSolutionShareUseCase @Inject constructor(
    private val repository: CreateSolutionShareRepository,
) {
    suspend fun build(solutionId: Int): ApolloResponse<String> {
        return repository.create(solutionId)
    }
}
