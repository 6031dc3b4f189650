/*
 * Converts the UserQuotaV3 query result into the domain UserQuota in a single pass. The tier goes
 * through toUserTier, the snap and message quotas are copied field by field, and each monthly
 * usage row becomes a MonthlyUsage of lens slug and snap count.
 */
package ai.cynotro.app.data.remote.mapper

import ai.cynotro.app.core.model.domain.MessageQuota
import ai.cynotro.app.core.model.domain.MonthlyUsage
import ai.cynotro.app.core.model.domain.SnapQuota
import ai.cynotro.app.core.model.domain.UserQuota
import ai.cynotro.app.core.model.domain.UserTier
import ai.cynotro.app.data.UserQuotaV3Query
import ai.cynotro.app.data.type.UserTiers
import javax.inject.Inject

class UserQuotaMapper @Inject constructor() {
    fun map(quota: UserQuotaV3Query.UserQuotaV3): UserQuota = UserQuota(
        tier = quota.tier.toUserTier(),
        planId = quota.planId,
        snapQuota = with(quota.snapQuota) {
            // A null daily count or daily limit becomes 0, so a quota without daily figures reads
            // as 0 of 0.
            SnapQuota(snapCount, snapLimit, dailySnapCount ?: 0, dailySnapLimit ?: 0, totalAdditionalSnapsRemaining)
        },
        messageQuota = with(quota.messageQuota) { MessageQuota(messageCount, messageLimit, nextResetTimestamp) },
        monthlyUsage = quota.monthlyUsage.map { MonthlyUsage(it.lensSlug, it.snapCount) },
    )
}

/** A tier this app does not know counts as free. */
internal fun UserTiers.toUserTier(): UserTier =
    UserTier.entries.firstOrNull { it.name == rawValue } ?: UserTier.FREE
