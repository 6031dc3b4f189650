/*
 * Defines the serializable typed route for the paywall destination, carrying an optional source
 * that defaults to null.
 */
package ai.cynotro.app.feature.paywall.navigation

import ai.cynotro.app.core.utilities.navigation.PaywallSource

import androidx.navigation3.runtime.NavKey

import kotlinx.serialization.Serializable

@Serializable
sealed class PaywallRoutes : NavKey {

    @Serializable
    data class PaywallRoute(val source: PaywallSource? = null) : PaywallRoutes()
}
