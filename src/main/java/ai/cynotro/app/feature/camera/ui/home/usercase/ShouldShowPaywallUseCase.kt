/*
 * Passes the onboarding store's shouldShowPaywall flow through unchanged, so callers depend on
 * this class instead of the store.
 */
package ai.cynotro.app.feature.camera.ui.home.usercase

import ai.cynotro.app.data.storage.OnBoardingPrefDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ShouldShowPaywallUseCase @Inject constructor(
    private val onBoardingPrefDataStore: OnBoardingPrefDataStore,
) {
    fun build(): Flow<Boolean> {
        return onBoardingPrefDataStore.shouldShowPaywall
    }
}
