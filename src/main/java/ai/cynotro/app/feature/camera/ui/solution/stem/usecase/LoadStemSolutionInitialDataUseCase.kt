/*
 * Builds the starting state for the STEM solution screen in one suspend call. It reads two
 * preference stores and the current solution mode and packs them into one StemSolutionInitialData.
 */
package ai.cynotro.app.feature.camera.ui.solution.stem.usecase

import ai.cynotro.app.core.datastore.EasyHelpPrefDataStore
import ai.cynotro.app.core.datastore.RocketModeTooltipPrefDataStore
import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.feature.camera.domain.usecase.GetSolutionModeUseCase
import ai.cynotro.app.feature.camera.ui.solution.stem.model.StemSolutionInitialData
import javax.inject.Inject

class LoadStemSolutionInitialDataUseCase @Inject constructor(
    private val getSolutionModeUseCase: GetSolutionModeUseCase,
    private val rocketModeTooltipPrefDataStore: RocketModeTooltipPrefDataStore,
    private val easyHelpPrefDataStore: EasyHelpPrefDataStore,
) {
    data class Params(
        val selectedLens: Lenses,
    )

    /**
     * The three reads run one after another in argument order, so the call waits for all of them.
     * An exception from any read reaches the caller, and no partial data is returned.
     */
    suspend fun build(params: Params): StemSolutionInitialData {
        return StemSolutionInitialData(
            isRocketModeTooltipShown = rocketModeTooltipPrefDataStore.isRocketModeTooltipShown(),
            isEasyHelpShown = easyHelpPrefDataStore.isEasyHelpShown(),
            solutionMode = getSolutionModeUseCase.build(),
        )
    }

    private fun shouldShowBottomChat(selectedLens: Lenses): Boolean = selectedLens == Lenses.MATH
}
