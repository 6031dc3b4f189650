package ai.cynotro.app.core.model.domain

/**
 * The user's subscription tier, as the GraphQL `UserTiers` type names it.
 */
enum class UserTier {
    FREE,
    TRIAL,
    PAID,
    TRIAL_BASIC,
    PAID_BASIC,
    TRIAL_PLUS,
    PAID_PLUS,
    TRIAL_UNLIMITED,
    PAID_UNLIMITED,
}

val UserTier.isFree: Boolean
    get() = this == UserTier.FREE

/** "Free", "Trial Plus", "Paid Unlimited", ... */
fun UserTier.toLabel(): String =
    name.split('_').joinToString(" ") { it.lowercase().replaceFirstChar(Char::titlecase) }

/** The plan status analytics report: "free", "trial" or "paid". */
fun UserTier.toPlanStatus(): String = name.substringBefore('_').lowercase()
