/*
 * Builds the app's navigation graph from feature sub-graphs and picks its start destination from
 * the login flag. Most screen-to-screen jumps are wired here as callbacks that turn feature events
 * into typed route objects passed to navController.navigate. The graph-building lambda is
 * remembered, so a new graph is built only when one of its keys changes. The sign-in graph
 * additionally receives the ViewModelStoreOwner, the skip-validation flag and the onboarding flag.
 */
package ai.cynotro.app.android.ui.nav

import ai.cynotro.app.core.utilities.navigation.CynotroGraph
import ai.cynotro.app.feature.camera.navigation.cameraGraph
import ai.cynotro.app.feature.chat.navigation.ChatScreen
import ai.cynotro.app.feature.chat.navigation.historyChatGraph
import ai.cynotro.app.feature.chat.navigation.homeChatGraph
import ai.cynotro.app.feature.chat.navigation.stepChatGraph
import ai.cynotro.app.feature.chat.navigation.tutoringChatGraph
import ai.cynotro.app.feature.developer.navigation.developerGraph
import ai.cynotro.app.feature.history.navigation.HistoryScreen
import ai.cynotro.app.feature.history.navigation.historyGraph
import ai.cynotro.app.feature.paywall.navigation.PaywallRoutes
import ai.cynotro.app.feature.paywall.navigation.paywallGraph
import ai.cynotro.app.feature.signin.navigation.signInGraph
import ai.cynotro.app.feature.usage.navigation.inviteFriendsGraph
import ai.cynotro.app.feature.usage.navigation.usageGraph
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

@Composable
fun CynotroApplicationNavHost(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    isLoggedIn: Boolean,
    isOnBoardingDone: Boolean,
    shouldSkipValidation: Boolean
) {
    // Throws IllegalStateException when composed with no ViewModelStoreOwner in scope. The owner
    // is handed to the sign-in graph.
    val viewModelStore =
        checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }

    // Logged-in users start at Camera and everyone else starts at SignIn. For example, MainScreen
    // passing login null with onboarding false yields SignIn.
    val startDestination = if (isLoggedIn) {
        CynotroGraph.Camera
    } else {
        CynotroGraph.SignIn
    }

    // Keyed on every value the lambda captures besides the constant callbacks. A change in any key
    // creates a new lambda instance, which makes NavHost build a fresh graph. A change in a value
    // not listed here keeps the old graph.
    val builder = remember(navController, shouldSkipValidation, viewModelStore, isOnBoardingDone) {
        { navGraphBuilder: NavGraphBuilder ->
            navGraphBuilder.signInGraph(
                navController,
                shouldSkipValidation,
                viewModelStore,
                isOnBoardingDone,
            )
            // Camera events map to routes: a step chat (the route takes lens before page), a home
            // chat by lens, a tutoring chat (the route takes index before lens), and the paywall
            // with a follow-up destination.
            navGraphBuilder.cameraGraph(
                navController,
                { page, lens, id ->
                    navController.navigate(ChatScreen.StepChatRoute(lens, page, id))
                },
                { lens ->
                    navController.navigate(ChatScreen.HomeChatRoute(lens))
                },
                { lens, index ->
                    navController.navigate(
                        ChatScreen.TutoringChatRoute(index, lens),
                    )
                },
                { destination ->
                    navController.navigate(PaywallRoutes.PaywallRoute(destination))
                },
                {
                    // The final camera callback opens the history list.
                    navController.navigate(HistoryScreen.MainRoute)
                },
            )

            // Selecting a history entry opens the chat-history route, which carries lens, index
            // and the two mid-summary values.
            navGraphBuilder.historyGraph(
                navController,
                { lens, index, midSummaryWork, midSummaryEncouragementCorner ->
                    navController.navigate(
                        ChatScreen.ChatHistoryRoute(
                            lens,
                            index,
                            midSummaryWork,
                            midSummaryEncouragementCorner,
                        )
                    )
                },
            )
            // Step chat and home chat both open the paywall with the destination they supply.
            navGraphBuilder.stepChatGraph(
                navController,
                { destination ->
                    navController.navigate(PaywallRoutes.PaywallRoute(destination))
                },
            )
            navGraphBuilder.homeChatGraph(
                navController,
                { destination ->
                    navController.navigate(PaywallRoutes.PaywallRoute(destination))
                },
            )
            // The remaining graphs receive only the controller and navigate on their own.
            navGraphBuilder.tutoringChatGraph(
                navController,
            )
            navGraphBuilder.historyChatGraph(
                navController,
            )
            navGraphBuilder.developerGraph(
                navController,
            )
            navGraphBuilder.paywallGraph(
                navController,
            )
            navGraphBuilder.inviteFriendsGraph(
                navController,
            )
            navGraphBuilder.usageGraph(
                navController,
            )
        }
    }

    // NavHost builds the graph with the remembered builder and opens it at the chosen start
    // destination.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        builder = builder,
    )
}
