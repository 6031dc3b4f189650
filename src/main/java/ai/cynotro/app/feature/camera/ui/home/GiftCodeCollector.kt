/*
 * Passes each emitted gift code string, unchanged, to the view model's consume use case.
 */
package ai.cynotro.app.feature.camera.ui.home

import kotlinx.coroutines.flow.FlowCollector

class GiftCodeCollector(
    private val viewModel: HomeViewModel,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        viewModel.consumeGiftCodeUseCase.build(value)
    }
}
