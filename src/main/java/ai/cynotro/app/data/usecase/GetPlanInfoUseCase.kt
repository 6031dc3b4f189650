/*
 * Supplies the plan info flow: a fixed unlimited paid tier with empty strings when the branding
 * check is true, otherwise whatever the data store emits.
 */
package ai.cynotro.app.data.usecase

import ai.cynotro.app.core.datastore.PlanInfoDataStore
import ai.cynotro.app.core.model.domain.PlanInfo
import ai.cynotro.app.core.model.domain.UserTier
import ai.cynotro.app.core.utilities.utils.BrandingUtil
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class GetPlanInfoUseCase @Inject constructor(private val dataStore: PlanInfoDataStore) {
  /**
   * The branding check runs on each build() call, not per emission.
   */
  fun build(): Flow<PlanInfo> = if (BrandingUtil.isManabie())
    flowOf(PlanInfo(UserTier.PAID_UNLIMITED, "", ""))
  else dataStore.planInfo
}
