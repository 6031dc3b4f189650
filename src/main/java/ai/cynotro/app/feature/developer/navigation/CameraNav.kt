/*
 * Registers a nested navigation graph under CynotroGraph.Developer that starts at the sample list.
 * Choosing a sample pushes the solution destination carrying that sample string, and both screens
 * go back by popping the back stack.
 */
package ai.cynotro.app.feature.developer.navigation

import ai.cynotro.app.core.utilities.navigation.CynotroGraph
import ai.cynotro.app.feature.developer.demo.ui.DemoSamplesScreen
import ai.cynotro.app.feature.developer.demo.ui.DemoSolutionScreen
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

fun NavGraphBuilder.developerGraph(
    navController: NavController,
) {
    navigation<CynotroGraph.Developer>(
        startDestination = DeveloperScreen.DemoSamples
    ) {
        composable<DeveloperScreen.DemoSamples> {
            DemoSamplesScreen(
                onSampleSelected = { sample ->
                    navController.navigate(DeveloperScreen.DemoSolution(sample))
                },
                navigateBack = { navController.popBackStack() },
            )
        }
        composable<DeveloperScreen.DemoSolution> { backStack ->
            val sample = checkNotNull(backStack.arguments?.getString("sample")) { "sample is required" }
            DemoSolutionScreen(
                sample = sample,
                navigateBack = { navController.popBackStack() },
            )
        }
    }
}
