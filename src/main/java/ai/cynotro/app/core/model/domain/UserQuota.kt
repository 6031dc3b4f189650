/*
 * Holds a user's tier, plan, quotas and monthly usage, and derives remaining snaps.
 */
package ai.cynotro.app.core.model.domain

data class UserQuota(
    val tier: UserTier,
    val planId: String?,
    val snapQuota: SnapQuota,
    val messageQuota: MessageQuota,
    val monthlyUsage: List<MonthlyUsage>
) {
    /**
     * Each pool floors at zero so overuse never subtracts: limit 10 used 12 gives 0, plus 3 extra,
     * plus daily 5 used 2 gives 6.
     */
    val snapsLeft: Int
        get() = maxOf(0, snapQuota.snapLimit - snapQuota.snapCount) + 
                maxOf(0, snapQuota.totalAdditionalSnapsRemaining) +
                maxOf(0, snapQuota.dailySnapLimit - snapQuota.dailySnapCount)
}
