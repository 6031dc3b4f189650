/*
 * Registers the onboarding nested navigation graph as a forward flow from Intro through LetsGo and
 * Quiz to SignIn. Users who have already finished onboarding start at SignIn instead of Intro. The
 * Quiz and SignIn ViewModels come from the ViewModelStoreOwner the caller passes in rather than
 * from each back stack entry. They therefore survive their destination leaving the stack.
 */
package ai.cynotro.app.feature.onboarding.navigation

import ai.cynotro.app.core.utilities.navigation.CynotroGraph
import ai.cynotro.app.feature.onboarding.ui.intro.IntroScreen
import ai.cynotro.app.feature.onboarding.ui.intro.LetsGoScreen
import ai.cynotro.app.feature.onboarding.ui.quiz.QuizScreen
import ai.cynotro.app.feature.onboarding.ui.quiz.QuizViewModel
import ai.cynotro.app.feature.onboarding.ui.signin.SignInScreen
import ai.cynotro.app.feature.onboarding.ui.signin.SignInViewModel
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

/**
 * A true flag gives SignIn and false gives Intro.
 */
private fun getStartDestination(isOnBoardingDone: Boolean): String {
    return when (isOnBoardingDone) {
        true -> OnboardingScreen.SignIn.route
        false -> OnboardingScreen.Intro.route
    }
}

fun NavGraphBuilder.onBoardingGraph(
    navController: NavController,
    storeOwner: ViewModelStoreOwner,
    isOnBoardingDone: Boolean,
) = navigation(
    route = CynotroGraph.Onboarding.route,
    startDestination = getStartDestination(isOnBoardingDone),
) {
    composable(OnboardingScreen.Intro.route) {
        IntroScreen(onNavigateToNextScreen = {
            navController.navigate(route = OnboardingScreen.LetsGo.route)
        })
    }
    composable(OnboardingScreen.LetsGo.route) {
        LetsGoScreen(onNavigateToNextScreen = {
            navController.navigate(OnboardingScreen.Quiz.route)
        })
    }
    composable(OnboardingScreen.Quiz.route) {
        // Because the ViewModel is resolved from storeOwner, coming back to Quiz after popping it
        // reuses the same QuizViewModel and its state.
        val quizViewModel = hiltViewModel<QuizViewModel>(storeOwner)
        QuizScreen(
            navigateToBack = {
                navController.popBackStack()
            },
            navigateToNext = {
                navController.navigate(OnboardingScreen.SignIn.route)
            },
            viewModel = quizViewModel,
        )
    }
    composable(OnboardingScreen.SignIn.route) {
        val signInViewModel = hiltViewModel<SignInViewModel>(storeOwner)
        SignInScreen(
            viewModel = signInViewModel,
        )
    }
}
