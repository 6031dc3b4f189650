package ai.cynotro.app.feature.camera.ui.home

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

class UserQuotaCollector(
    private val viewModel: HomeViewModel,
) : FlowCollector<Int> {

    /**
     * Stored unchanged as snapCount, with no range check; negatives pass through.
     */
    override suspend fun emit(value: Int) {
        Log.d("HOME_VIEW_MODEL", "snapsLeft $value")
        viewModel.updateState { it.copy(snapCount = value) }
    }
}
