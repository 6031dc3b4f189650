/*
 * Lists the onboarding destinations as singletons, each holding the string route it is navigated
 * by.
 */
package ai.cynotro.app.feature.onboarding.navigation

/**
 * Being sealed, an exhaustive `when` over screens must handle all four objects.
 */
sealed class OnboardingScreen(val route: String) {
    data object Intro : OnboardingScreen("onboarding_intro")
    data object LetsGo : OnboardingScreen("onboarding_lets_go")
    data object Quiz : OnboardingScreen("onboarding_quiz")
    data object SignIn : OnboardingScreen("onboarding_sign_in")
}
