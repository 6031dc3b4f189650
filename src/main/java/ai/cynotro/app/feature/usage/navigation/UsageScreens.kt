package ai.cynotro.app.feature.usage.navigation

/**
 * Each screen carries a fixed string route used to address it.
 */
sealed class UsageScreens(val route: String) {
    data object Usage : UsageScreens("main_usage")
}
