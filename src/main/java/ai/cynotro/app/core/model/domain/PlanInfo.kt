package ai.cynotro.app.core.model.domain

/**
 * The user's plan as last stored from the quota: tier, its status and the store plan id.
 */
data class PlanInfo(
    val userTier: UserTier = UserTier.FREE,
    val planStatus: String = userTier.toPlanStatus(),
    val planId: String = "",
) {
    companion object {
        val EMPTY = PlanInfo()
    }
}
