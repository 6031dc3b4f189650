/*
 * Adds the paywall nested graph to Compose Navigation: one destination decodes its typed route and
 * picks a paywall screen by the route's source. Entering or returning slides the screen up over
 * 300 ms, and leaving, whether forward or by pop, slides it down over 700 ms. Both screens get a
 * back callback that pops the shared NavController's back stack.
 */
@file:JvmName("PaywallNavKt")

package ai.cynotro.app.feature.paywall.navigation

import ai.cynotro.app.core.utilities.navigation.PaywallSource
import ai.cynotro.app.core.utilities.navigation.CynotroGraph
import ai.cynotro.app.feature.paywall.ui.paywall.PaywallScreen
import ai.cynotro.app.feature.paywall.ui.paywall.multisteppaywall.MultiStepPaywallScreen

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import androidx.navigation.toRoute

fun NavGraphBuilder.paywallGraph(navController: NavController) {
    // The start destination is a PaywallRoute with a null source, so entering the graph without a
    // route argument fails the onboard check and shows the single-screen paywall.
    navigation<CynotroGraph.Paywall>(
        startDestination = PaywallRoutes.PaywallRoute()
    ) {

        composable<PaywallRoutes.PaywallRoute>(
            enterTransition = {
                slideIntoContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Up,
                    animationSpec = tween(300)
                )
            },
            popExitTransition = {
                slideOutOfContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Down,
                    animationSpec = tween(700)
                )
            },
            exitTransition = {
                slideOutOfContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Down,
                    animationSpec = tween(700)
                )
            },
            popEnterTransition = {
                slideIntoContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Up,
                    animationSpec = tween(300)
                )
            }
        ) { backStackEntry ->
            val route = backStackEntry.toRoute<PaywallRoutes.PaywallRoute>()

            // Onboarding opens the multi-step paywall; every other source gets the single-screen one
            if (route.source == PaywallSource.onboard) {
                // Popping this entry runs the 700 ms downward popExit slide declared above.
                MultiStepPaywallScreen(onNavigateBack = { navController.popBackStack() })
            } else {
                PaywallScreen(onNavigateBack = { navController.popBackStack() })
            }
        }
    }
}
