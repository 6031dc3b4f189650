/*
 * Logs each math-only flag it receives, then copies that flag into the view model's state.
 */
package ai.cynotro.app.feature.camera.ui.home

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

class MathOnlyCollector(
    private val viewModel: HomeViewModel,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        Log.d("HOME_VIEW_MODEL", "isMathOnly $value")
        viewModel.updateState { it.copy(isMathOnly = value) }
    }
}
