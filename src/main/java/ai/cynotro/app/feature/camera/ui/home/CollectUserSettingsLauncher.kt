/*
 * Starts two concurrent collectors in this scope. User settings feed UserSettingsCollector and
 * plan info feeds PlanInfoCollector, and each flow drops consecutive equal values.
 */
package ai.cynotro.app.feature.camera.ui.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

fun CoroutineScope.launchUserSettingsCollectors(viewModel: HomeViewModel) {
    // Separate launches let both flows stay suspended independently.
    launch {
        viewModel.userSettingsRepository.userSettings
            .distinctUntilChanged()
            .collect(UserSettingsCollector(viewModel = viewModel))
    }
    launch {
        viewModel.getPlanInfoUseCase
            .build()
            .distinctUntilChanged()
            .collect(PlanInfoCollector(viewModel = viewModel))
    }
}
