/*
 * Serializable route keys for the developer graph; the sample string in DemoSolution travels as a
 * navigation argument.
 */
package ai.cynotro.app.feature.developer.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed class DeveloperScreen {
    @Serializable
    data object DemoSamples : DeveloperScreen()

    @Serializable
    data class DemoSolution(val sample: String) : DeveloperScreen()
}
