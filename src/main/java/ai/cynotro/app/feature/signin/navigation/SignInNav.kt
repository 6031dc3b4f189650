/*
 * Builds the nested sign-in navigation graph and picks its first screen from the branding and two
 * flags. signInGraph registers each route as a composable and turns screen callbacks into
 * navController calls. getStartDestination chooses the entry point. Manabie branding starts at
 * code validation or goes straight to Manabie sign-in. Other branding starts at the Intro
 * onboarding unless onboarding is already done.
 */
package ai.cynotro.app.feature.signin.navigation

import ai.cynotro.app.core.utilities.navigation.CynotroGraph
import ai.cynotro.app.core.utilities.utils.BrandingUtil
import ai.cynotro.app.feature.signin.ui.codevalidation.CodeValidationScreen
import ai.cynotro.app.feature.signin.ui.manabiesignin.ManabieSignInScreen
import ai.cynotro.app.feature.signin.ui.quiz.QuizViewModel
import ai.cynotro.app.feature.signin.ui.signin.SignInScreen
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import unnamed.IntroScreen
import unnamed.QuizScreen
import unnamed.CynotroAccuracyScreen
import unnamed.CynotroAppStoreReviewScreen
import unnamed.CynotroBuddyScreen

/**
 * storeOwner is used only for the Quiz view model. The two flags are used only to pick the start
 * destination.
 */
fun NavGraphBuilder.signInGraph(
    navController: NavController,
    shouldSkipValidation: Boolean,
    storeOwner: ViewModelStoreOwner,
    isOnBoardingDone: Boolean,
) {
    // The start destination is computed once, when the graph is built, so later changes to the
    // flags do not move it.
    navigation<CynotroGraph.SignIn>(
        startDestination = getStartDestination(
            shouldSkipValidation,
            isOnBoardingDone
        )
    ) {
        // Onboarding runs Intro, Accuracy, AppStoreReview, CynotroBuddy, Quiz, then SignInRoutes;
        // each step pushes, so back returns to the previous screen.
        composable<SignInScreenRoutes.Intro> {
            IntroScreen(
                onNavigateToNextScreen = {
                    navController.navigate(SignInScreenRoutes.Accuracy)
                }
            )
        }
        composable<SignInScreenRoutes.Accuracy> {
            CynotroAccuracyScreen(
                onNavigateToNextScreen = {
                    navController.navigate(SignInScreenRoutes.AppStoreReview)
                }
            )
        }
        composable<SignInScreenRoutes.AppStoreReview> {
            CynotroAppStoreReviewScreen(
                onNavigateToNextScreen = {
                    navController.navigate(SignInScreenRoutes.CynotroBuddy)
                }
            )
        }
        composable<SignInScreenRoutes.CynotroBuddy> {
            CynotroBuddyScreen(
                onNavigateToNextScreen = {
                    navController.navigate(SignInScreenRoutes.Quiz)
                }
            )
        }
        composable<SignInScreenRoutes.Quiz> {
            // Passing storeOwner scopes the view model to that owner instead of this destination's
            // back-stack entry, so re-entering Quiz while the owner lives gets the same instance.
            val quizViewModel =
                hiltViewModel<QuizViewModel>(storeOwner)
            QuizScreen(
                onNavigateBack = {
                    navController.popBackStack()
                },
                onNavigateToNextScreen = {
                    navController.navigate(SignInScreenRoutes.SignInRoutes)
                },
                model = quizViewModel,
            )
        }
        composable<SignInScreenRoutes.ManabieSignInRoutes> {
            ManabieSignInScreen(onNavigateBack = {
                if (navController.previousBackStackEntry == null) {
                    navController.navigate(SignInScreenRoutes.CodeValidationScreen)
                } else {
                    navController.popBackStack()
                }
            })
        }
        composable<SignInScreenRoutes.SignInRoutes> {
            // This screen gets no navigation callbacks from this graph.
            SignInScreen()
        }
        composable<SignInScreenRoutes.CodeValidationScreen> {
            // The value handed back by code validation becomes the ManabieSignInRoutes argument,
            // while the skip-validation start passes null.
            CodeValidationScreen(onNavigateToSignInScreen = {
                navController.navigate(SignInScreenRoutes.ManabieSignInRoutes(it))
            })
        }
    }
}

/**
 * @return Nav start destination
 */
internal fun getStartDestination(
    shouldSkipValidation: Boolean,
    isOnBoardingDone: Boolean
) = if (BrandingUtil.isManabie()) {
    // Example: Manabie with shouldSkipValidation true gives ManabieSignInRoutes(null), and
    // isOnBoardingDone is ignored in this branch.
    if (shouldSkipValidation)
        SignInScreenRoutes.ManabieSignInRoutes(null)
    else
        SignInScreenRoutes.CodeValidationScreen
} else {
    // Example: non-Manabie with isOnBoardingDone false gives Intro, and shouldSkipValidation is
    // ignored here.
    if (!isOnBoardingDone)
        SignInScreenRoutes.Intro
    else
        SignInScreenRoutes.SignInRoutes
}
