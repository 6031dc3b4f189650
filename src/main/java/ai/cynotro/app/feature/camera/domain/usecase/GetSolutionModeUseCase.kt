/*
 * Reads the saved solution mode name and maps it back to the SolutionMode enum.
 */
package ai.cynotro.app.feature.camera.domain.usecase

import ai.cynotro.app.feature.camera.domain.repository.SolutionModeRepository
import ai.cynotro.app.feature.camera.ui.crop.model.SolutionMode
import javax.inject.Inject

class GetSolutionModeUseCase @Inject constructor(
    private val repository: SolutionModeRepository
) {
    suspend fun build(): SolutionMode {
        val value = repository.getSolutionMode()
        // An empty string yields STEP_MODE. Any other value must match an enum name exactly, or
        // valueOf throws.
        return when (value) {
            "" -> SolutionMode.STEP_MODE
            else -> SolutionMode.valueOf(value)
        }
    }
}
