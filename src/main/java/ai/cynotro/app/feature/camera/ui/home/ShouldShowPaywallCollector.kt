/*
 * Mirrors each paywall flag into state. A true value then navigates to the paywall with the
 * onboard source and runs the paywall-shown use case, and this happens on every true emission.
 */
package ai.cynotro.app.feature.camera.ui.home

import ai.cynotro.app.core.utilities.navigation.PaywallSource
import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

class ShouldShowPaywallCollector(
    private val viewModel: HomeViewModel,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        Log.d("HOME_VIEW_MODEL", "shouldShowPaywall $value")
        viewModel.updateState { it.copy(shouldShowPaywall = value) }
        if (value) {
            viewModel.navigate(HomeScreenNavigation.Paywall(PaywallSource.onboard))
            viewModel.paywallShownUseCase.build()
        }
    }
}
