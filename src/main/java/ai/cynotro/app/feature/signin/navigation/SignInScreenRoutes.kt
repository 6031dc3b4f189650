/*
 * Defines the sign-in flow's navigation destinations as a closed set of Navigation 3 keys, each
 * marked @Serializable so kotlinx.serialization can encode it.
 */
package ai.cynotro.app.feature.signin.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

sealed class SignInScreenRoutes : NavKey {
    @Serializable
    data object Intro : SignInScreenRoutes()

    @Serializable
    data object SignInRoutes : SignInScreenRoutes()

    @Serializable
    data class ManabieSignInRoutes(val codeActivation: String?) : SignInScreenRoutes()

    @Serializable
    data object CodeValidationScreen : SignInScreenRoutes()

    @Serializable
    data object Quiz : SignInScreenRoutes()

    @Serializable
    data object Accuracy : SignInScreenRoutes()

    @Serializable
    data object CynotroBuddy : SignInScreenRoutes()

    @Serializable
    data object AppStoreReview : SignInScreenRoutes()
}
