/*
 * Builds a DemoSolutionScreenViewModel from a fixed sample name, context and coroutine scope,
 * whatever modelClass is requested. The unchecked cast therefore only holds when that view model
 * is asked for.
 */
package ai.cynotro.app.feature.developer.demo.ui

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kotlinx.coroutines.CoroutineScope

class DemoSolutionScreenViewModelFactory(
    private val sample: String,
    private val context: Context,
    private val coroutineScope: CoroutineScope
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DemoSolutionScreenViewModel(sample, context, coroutineScope) as T
    }
}
