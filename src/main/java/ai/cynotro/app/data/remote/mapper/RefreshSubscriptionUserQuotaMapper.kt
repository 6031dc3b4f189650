/*
 * Turns a RefreshSubscriptionStatusV3Mutation result into the domain UserQuota, copying the tier,
 * plan, snap, message and monthly usage figures field by field.
 */
package ai.cynotro.app.data.remote.mapper

import ai.cynotro.app.core.model.domain.MessageQuota
import ai.cynotro.app.core.model.domain.MonthlyUsage
import ai.cynotro.app.core.model.domain.SnapQuota
import ai.cynotro.app.core.model.domain.UserQuota
import ai.cynotro.app.data.RefreshSubscriptionStatusV3Mutation
import javax.inject.Inject

class RefreshSubscriptionUserQuotaMapper @Inject constructor() {
    fun map(quota: RefreshSubscriptionStatusV3Mutation.RefreshSubscriptionStatusV3): UserQuota = UserQuota(
        tier = quota.tier.toUserTier(),
        planId = quota.planId,
        snapQuota = with(quota.snapQuota) {
            // Arguments are positional, so their order must match SnapQuota's constructor; a
            // missing daily count or limit becomes 0, so a null dailySnapLimit gives 0.
            SnapQuota(snapCount, snapLimit, dailySnapCount ?: 0, dailySnapLimit ?: 0, totalAdditionalSnapsRemaining)
        },
        messageQuota = with(quota.messageQuota) { MessageQuota(messageCount, messageLimit, nextResetTimestamp) },
        monthlyUsage = quota.monthlyUsage.map { MonthlyUsage(it.lensSlug, it.snapCount) },
    )
}
