/*
 * Saves a SolutionMode by its enum name, the same form GetSolutionModeUseCase turns back into the
 * enum with valueOf.
 */
package ai.cynotro.app.feature.camera.domain.usecase

import ai.cynotro.app.feature.camera.domain.repository.SolutionModeRepository
import ai.cynotro.app.feature.camera.ui.crop.model.SolutionMode
import javax.inject.Inject

class UpdateSolutionModeUseCase @Inject constructor(
    private val repository: SolutionModeRepository
) {
    suspend fun build(solutionMode: SolutionMode) {
        repository.setSolutionMode(solutionMode.name)
    }
}
