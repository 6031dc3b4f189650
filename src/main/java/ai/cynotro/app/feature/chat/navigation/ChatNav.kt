/*
 * Builds four nested navigation graphs for the chat feature. Each graph is keyed by a CynotroGraph
 * type and holds one composable destination, which is also its start destination and is built from
 * a default-constructed ChatScreen route. Every destination slides in toward the left and out
 * toward the right over 700 ms, and the pop transitions reuse the same lambdas. Back navigation
 * inside each screen calls popBackStack on the shared NavController. Only the home chat screen
 * calls the paywall callback.
 */
package ai.cynotro.app.feature.chat.navigation

import ai.cynotro.app.core.utilities.navigation.PaywallSource
import ai.cynotro.app.core.utilities.navigation.CynotroGraph
import ai.cynotro.app.feature.chat.ui.historychat.ChatHistoryScreen
import ai.cynotro.app.feature.chat.ui.homechat.HomeChatScreen
import ai.cynotro.app.feature.chat.ui.stepchat.StepChatScreen
import ai.cynotro.app.feature.chat.ui.tutoringchat.TutoringChatScreen
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import androidx.navigation.toRoute

/**
 * Registers the step chat graph, where StepChatRoute is the only destination.
 */
fun NavGraphBuilder.stepChatGraph(
    navController: NavController,
    navigateToPaywall: (source: PaywallSource) -> Unit
) {
    // A route built with no arguments, so any parameters it has keep their default values.
    val startDestination = ChatScreen.StepChatRoute()

    navigation<CynotroGraph.StepChat>(
        startDestination = startDestination,
    ) {
        // Slides the content in toward the left, so it enters from the right edge; tween(700) runs
        // for 700 ms with the default easing.
        val enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition? = {
            slideIntoContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Left,
                animationSpec = tween(700)
            )
        }
        val exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition? = {
            slideOutOfContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Right,
                animationSpec = tween(700)
            )
        }
        // Pop transitions use the same lambdas as push transitions, so going back does not reverse
        // the direction: the revealed screen still enters from the right and the leaving one still
        // exits to the right.
        composable<ChatScreen.StepChatRoute>(
            enterTransition = enterTransition,
            exitTransition = exitTransition,
            popEnterTransition = enterTransition,
            popExitTransition = exitTransition
        ) {
            StepChatScreen(
                onNavigateBack = {
                    navController.popBackStack()
                }
            )
        }
    }
}

/**
 * Registers the home chat graph, which is the only graph here that passes the paywall callback on
 * to its screen.
 */
fun NavGraphBuilder.homeChatGraph(
    navController: NavController,
    navigateToPaywall: (source: PaywallSource) -> Unit
) {
    val startDestination = ChatScreen.HomeChatRoute()
    navigation<CynotroGraph.HomeChat>(
        startDestination = startDestination,
    ) {
        // No slide animation when coming back from the paywall
        val enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition? = {
            when (this.initialState.destination.route) {
                "main_paywall" -> null
                else -> slideIntoContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(700)
                )
            }
        }
        val exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition? = {
            slideOutOfContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Right,
                animationSpec = tween(700)
            )
        }

        // popEnterTransition reuses the paywall check, so the transition is null both when
        // navigating forward from and popping back from a destination whose route string is
        // exactly "main_paywall"; any other route, including a null one, gets the 700 ms slide.
        composable<ChatScreen.HomeChatRoute>(
            enterTransition = enterTransition,
            exitTransition = exitTransition,
            popEnterTransition = enterTransition,
            popExitTransition = exitTransition
        ) {
            // The screen does not choose the paywall source; it is always PaywallSource.chat, and
            // the caller's navigateToPaywall decides how the paywall is shown.
            HomeChatScreen(
                onNavigateToPaywall = {
                    navigateToPaywall(PaywallSource.chat)
                },
                onNavigateBack = { navController.popBackStack() }
            )
        }
    }
}

/**
 * Registers the tutoring chat graph, which takes only the NavController and has no paywall hook.
 */
fun NavGraphBuilder.tutoringChatGraph(
    navController: NavController
) {
    val startDestination = ChatScreen.TutoringChatRoute()
    navigation<CynotroGraph.TutoringChat>(
        startDestination = startDestination,
    ) {
        val enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition? = {
            this.initialState.destination
            slideIntoContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Left,
                animationSpec = tween(700)
            )
        }
        val exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition? = {
            slideOutOfContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Right,
                animationSpec = tween(700)
            )
        }

        composable<ChatScreen.TutoringChatRoute>(
            enterTransition = enterTransition,
            exitTransition = exitTransition,
            popEnterTransition = enterTransition,
            popExitTransition = exitTransition
        ) {
            TutoringChatScreen(
                onNavigateBack = {
                    navController.popBackStack()
                }
            )
        }
    }
}

/**
 * Registers the chat history graph, the only destination here whose route arguments are read and
 * passed to its screen.
 */
fun NavGraphBuilder.historyChatGraph(
    navController: NavController
) {
    val startDestination = ChatScreen.ChatHistoryRoute()
    navigation<CynotroGraph.ChatHistory>(
        startDestination = startDestination,
    ) {
        // No slide animation when coming back from the paywall
        val enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition? = {
            when (this.initialState.destination.route) {
                "main_paywall" -> null
                else -> slideIntoContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(700)
                )
            }
        }
        val exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition? = {
            slideOutOfContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Right,
                animationSpec = tween(700)
            )
        }

        composable<ChatScreen.ChatHistoryRoute>(
            enterTransition = enterTransition,
            exitTransition = exitTransition,
            popEnterTransition = enterTransition,
            popExitTransition = exitTransition
        ) {
            // Decodes this back stack entry's arguments into a ChatHistoryRoute, so both
            // mid-summary values are whatever the caller put into the route, or the route's
            // defaults when the graph was entered through the default-constructed start
            // destination.
            val args = it.toRoute<ChatScreen.ChatHistoryRoute>()
            val midSummaryWork = args.midSummaryWork
            val midSummaryEncouragementCorner = args.midSummaryEncouragementCorner

            ChatHistoryScreen(
                midSummaryWork = midSummaryWork,
                midSummaryEncouragementCorner = midSummaryEncouragementCorner,
                onNavigateBack = {
                    navController.popBackStack()
                }
            )
        }
    }
}
