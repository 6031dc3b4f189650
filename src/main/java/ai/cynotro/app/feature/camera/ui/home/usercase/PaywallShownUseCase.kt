/*
 * Marks the paywall as shown through the onboarding preference store, as one suspending call.
 */
package ai.cynotro.app.feature.camera.ui.home.usercase

import ai.cynotro.app.data.storage.OnBoardingPrefDataStore
import javax.inject.Inject

class PaywallShownUseCase @Inject constructor(
    private val dataStore: OnBoardingPrefDataStore
) {
    suspend fun build() {
        dataStore.paywallShown()
    }
}
