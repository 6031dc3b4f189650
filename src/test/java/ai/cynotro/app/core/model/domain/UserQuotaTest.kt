/*
 * Builds FREE-tier UserQuota values with chosen snap counts and checks snapsLeft: each pool's
 * remaining snaps are summed, and an overused pool counts as zero.
 */
package ai.cynotro.app.core.model.domain

import org.junit.Assert.assertEquals
import org.junit.Test

/** The free-tier gate opens the daily-limit sheet when no snaps are left. */
class UserQuotaTest {
    /**
     * Only the snap pools vary between cases; the message quota is zero and monthly usage empty in
     * every case.
     */
    private fun quota(snapCount: Int, snapLimit: Int, daily: Int, dailyLimit: Int, extra: Int) = UserQuota(
        tier = UserTier.FREE,
        planId = null,
        snapQuota = SnapQuota(snapCount, snapLimit, daily, dailyLimit, extra),
        messageQuota = MessageQuota(messageCount = 0, messageLimit = 0, nextResetTimestamp = null),
        monthlyUsage = emptyList(),
    )

    @Test
    fun snapsLeftAddsEachPoolClampedAtZero() {
        // 8 of 10 leaves 2, 3 extra, 4 of 5 daily leaves 1: 6 in all.
        assertEquals(2 + 3 + 1, quota(snapCount = 8, snapLimit = 10, daily = 4, dailyLimit = 5, extra = 3).snapsLeft)
        // 12 of 10 and 6 of 5 are overused and count 0, not -2 and -1, so only the 3 extra remain.
        assertEquals(0 + 3 + 0, quota(snapCount = 12, snapLimit = 10, daily = 6, dailyLimit = 5, extra = 3).snapsLeft)
    }
}
