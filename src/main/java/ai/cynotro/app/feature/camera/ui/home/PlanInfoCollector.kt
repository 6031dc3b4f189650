package ai.cynotro.app.feature.camera.ui.home

import ai.cynotro.app.core.model.domain.PlanInfo
import kotlinx.coroutines.flow.FlowCollector

class PlanInfoCollector(
    private val viewModel: HomeViewModel,
) : FlowCollector<PlanInfo> {

    /**
     * Each plan is written as is, replacing the plan info shown before.
     */
    override suspend fun emit(value: PlanInfo) {
        viewModel.updateState { it.copy(planInfo = value) }
    }
}
