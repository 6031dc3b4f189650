package ai.cynotro.app.feature.usage.navigation

import kotlinx.serialization.Serializable

/**
 * Each screen carries a fixed string route used to address it; being serializable, the object
 * also serves as a type-safe route.
 */
@Serializable
sealed class UsageScreens(val route: String) {
    @Serializable
    data object Usage : UsageScreens("main_usage")
}
