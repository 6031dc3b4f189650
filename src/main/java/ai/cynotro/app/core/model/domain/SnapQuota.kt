package ai.cynotro.app.core.model.domain

/**
 * Snap counts and limits of the user's quota: the plan's pool, the daily pool and awarded extras.
 */
data class SnapQuota(
    val snapCount: Int,
    val snapLimit: Int,
    val dailySnapCount: Int,
    val dailySnapLimit: Int,
    val totalAdditionalSnapsRemaining: Int,
)
