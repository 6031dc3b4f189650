/*
 * Records, through the launch preference store, that the paywall has been shown.
 */
package ai.cynotro.app.feature.camera.ui.home.usecase

import ai.cynotro.app.data.storage.AppLaunchPrefDataStore
import javax.inject.Inject

class PaywallShownUseCase @Inject constructor(
    private val dataStore: AppLaunchPrefDataStore,
) {
    suspend fun build() {
        dataStore.paywallShown()
    }
}
