/*
 * Decides whether the paywall should appear. When BrandingUtil.isManabie() is true the answer is a
 * fixed false. Otherwise it combines the plan info with the stored paywall preference.
 */
package ai.cynotro.app.feature.camera.ui.home.usecase

import ai.cynotro.app.core.model.domain.UserTier
import ai.cynotro.app.core.utilities.utils.BrandingUtil
import ai.cynotro.app.data.storage.AppLaunchPrefDataStore
import ai.cynotro.app.data.usecase.GetPlanInfoUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

class ShouldShowPaywallUseCase @Inject constructor(
    private val paywallPrefDataStore: AppLaunchPrefDataStore,
    private val getPlanInfoUseCase: GetPlanInfoUseCase
) {
    fun build(): Flow<Boolean> {
        if (BrandingUtil.isManabie()) {
            // This branch never subscribes to the plan or preference flows; flowOf emits false
            // once and completes.
            return flowOf(false)
        }
        // combine waits until each flow has emitted once, then re-evaluates on every new value.
        // For example, tier FREE with the flag true gives true, while any other tier gives false.
        return combine(
            getPlanInfoUseCase.build(),
            paywallPrefDataStore.shouldShowPaywall
        ) { planInfo, shouldShowPaywall ->
            planInfo.userTier == UserTier.FREE && shouldShowPaywall
        }
    }
}
