/*
 * Registers two nested navigation graphs on a NavGraphBuilder, one for inviting friends and one
 * for usage, each with a single composable destination. Both destinations use the same
 * transitions. A screen slides up over 300 ms when shown and slides down over 700 ms when it
 * leaves, whether by forward navigation or by a pop. Each screen receives a back callback that
 * pops the back stack of the NavController passed in.
 */
package ai.cynotro.app.feature.usage.navigation

import ai.cynotro.app.core.utilities.navigation.CynotroGraph
import ai.cynotro.app.feature.usage.ui.invitefriends.InviteFriendsScreen
import ai.cynotro.app.feature.usage.ui.usage.UsageScreen
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

/**
 * The NavController is used only in the back callback, so popping it returns to whatever entry
 * lies below the invite-friends screen.
 */
fun NavGraphBuilder.inviteFriendsGraph(navController: NavController) {


    // Nested graph keyed by CynotroGraph.InviteFriends whose only and starting destination is the
    // invite-friends screen.
    navigation<CynotroGraph.InviteFriends>(
        startDestination = InviteFriendsScreens.InviteFriends,
    ) {
        // Enter and popEnter share the upward slide, and exit and popExit share the downward
        // slide, so the direction is the same whether the screen is reached forward or by going
        // back. Exits last 700 ms and entries 300 ms.
        composable<InviteFriendsScreens.InviteFriends>(
            enterTransition = {
                slideIntoContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Up,
                    animationSpec = tween(300)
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
            },
            popExitTransition = {
                slideOutOfContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Down,
                    animationSpec = tween(700)
                )
            }
        ) {

            // popBackStack returns false and leaves the stack unchanged when nothing can be
            // popped, so in that case the back action does nothing.
            InviteFriendsScreen(
                onNavigateBack = { navController.popBackStack() },
            )


        }

    }
}

fun NavGraphBuilder.usageGraph(navController: NavController) {

    // Nested graph keyed by CynotroGraph.Usage (where the camera home sends MyUsageScreen) whose
    // only and starting destination is the usage screen, with the invite-friends transitions.
    navigation<CynotroGraph.Usage>(
        startDestination = UsageScreens.Usage,
    ) {
        // These four transitions copy the invite-friends ones but are declared separately, so
        // changing the timing here leaves the other graph unchanged.
        composable<UsageScreens.Usage>(
            enterTransition = {
                slideIntoContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Up,
                    animationSpec = tween(300)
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
            },
            popExitTransition = {
                slideOutOfContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Down,
                    animationSpec = tween(700)
                )
            }
        ) {
            UsageScreen(
                onNavigateBack = { navController.popBackStack() },
            )
        }
    }
}
