/*
 * Builds the history section as a nested navigation graph with two screens: a snap list and a
 * solution detail. Clicking a snap pushes a typed solution route holding its lens, snap id and
 * solution id. The solution screen reads that route back from its own back stack entry and passes
 * the lens, solution id and two Base64-encoded summaries to the caller's chat callback. Both
 * screens navigate and pop through the same navController.
 */
package ai.cynotro.app.feature.history.navigation

import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.utilities.navigation.CynotroGraph
import ai.cynotro.app.core.utilities.utils.encodeBase64
import ai.cynotro.app.feature.history.ui.history.SnapsScreen
import ai.cynotro.app.feature.history.ui.history.view.SnapItemUiModel
import ai.cynotro.app.feature.history.ui.solution.HistorySolutionScreen
import android.util.Log
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute

/**
 * navController must be the controller hosting this graph, since both screens push and pop on it.
 */
fun NavGraphBuilder.historyGraph(
    navController: NavController,
    onNavigateToChatHistory: (Lenses, Int, String, String) -> Unit
) {
    // Navigating to CynotroGraph.History always lands on the snap list first.
    navigation<CynotroGraph.History>(
        startDestination = HistoryScreen.MainRoute
    ) {

        // No vertical animation when moving to or from the solution screen
        val enterAnim: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition? = {
            if (initialState.destination.hasRoute(HistoryScreen.SolutionHistoryRoute::class)) null
            else slideInVertically(initialOffsetY = { it }) + fadeIn()
        }
        // This checks targetState rather than initialState because on exit the solution screen is
        // the destination being entered.
        val exitAnim: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition? = {
            if (targetState.destination.hasRoute(HistoryScreen.SolutionHistoryRoute::class)) null
            else slideOutVertically(targetOffsetY = { it }) + fadeOut()
        }
        // The same lambdas serve push and pop. For example, reaching the list from outside slides
        // it up by its full height (offset it) while fading in. Closing it slides it back down.
        // Moves to or from the solution screen get no vertical slide.
        composable<HistoryScreen.MainRoute>(
            enterTransition = enterAnim,
            exitTransition = exitAnim,
            popEnterTransition = enterAnim,
            popExitTransition = exitAnim
        ) {
            // Each click pushes a new solution entry on top of the list, so back returns here.
            SnapsScreen(
                onSnapClick = { snap: SnapItemUiModel ->
                    Log.d("HistoryNav", "Click snap: $snap")
                    navController.navigate(
                        HistoryScreen.SolutionHistoryRoute(
                            lens = snap.lens,
                            snapId = snap.id,
                            solutionId = snap.solutionId
                        )
                    )
                },
                onClose = { navController.popBackStack() },
            )
        }

        // tween(700) makes each horizontal slide last 700 ms.
        val slideLeft: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition? = {
            slideIntoContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Left,
                animationSpec = tween(700)
            )
        }

        val slideRight: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition? = {
            slideOutOfContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Right,
                animationSpec = tween(700)
            )
        }
        // The solution screen slides in from the right and leaves to the right, both on push and
        // on pop.
        composable<HistoryScreen.SolutionHistoryRoute>(
            enterTransition = slideLeft,
            exitTransition = slideRight,
            popEnterTransition = slideLeft,
            popExitTransition = slideRight
        ) {
            // The route is decoded from this entry only when the callback fires. snapId is not
            // forwarded; only lens and solutionId reach the chat callback, with both summaries
            // Base64-encoded.
            HistorySolutionScreen(
                onNavigateToHistoryChat = { midSummary, cornerSummary ->
                    val route: HistoryScreen.SolutionHistoryRoute = it.toRoute()
                    onNavigateToChatHistory(
                        route.lens,
                        route.solutionId,
                        midSummary.encodeBase64(),
                        cornerSummary.encodeBase64()
                    )
                },
                onNavigateBack = { navController.popBackStack() },
            )

        }
    }
}
