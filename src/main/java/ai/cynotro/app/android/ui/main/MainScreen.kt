/*
 * Shows the app's navigation host inside a Scaffold and sets the status bar appearance. Nothing is
 * shown until the onboarding flag is loaded, and the login flag falls back to that onboarding
 * flag. The Activity needed for the system bars is found by walking the Context wrapper chain.
 */
package ai.cynotro.app.android.ui.main

import ai.cynotro.app.android.ui.nav.CynotroApplicationNavHost
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import androidx.navigation.compose.rememberNavController

@Composable
fun MainScreen(
    isLoggedIn: Boolean?,
    shouldSkipValidation: Boolean,
    isOnBoardingDone: Boolean?,
) {
    SetupSystemBars()

    val controller = rememberNavController()

    Scaffold { _ ->
        if (isOnBoardingDone != null) {
            // If login is unknown (null) but onboarding is done (true), isLoggedIn becomes true
            // and the host starts at Camera.
            CynotroApplicationNavHost(
                modifier = Modifier,
                navController = controller,
                isLoggedIn = isLoggedIn ?: isOnBoardingDone,
                // A signed-in user is past onboarding: the flag stored after sign-in must not
                // rebuild the graph, which would drop Home and its onboarding paywall.
                isOnBoardingDone = isOnBoardingDone || isLoggedIn == true,
                shouldSkipValidation = shouldSkipValidation,
            )
        }
    }
}

@Composable
fun SetupSystemBars() {
    val context = LocalContext.current

    context.findActivity()?.let { activity ->
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).apply {
            val isSystemBarsDark = false
            // With the flag fixed at false, light status bars are always requested, which gives
            // dark icons.
            isAppearanceLightStatusBars = !isSystemBarsDark
        }
    }
}

/**
 * Recurses through each ContextWrapper's baseContext until an Activity is found, and returns null
 * if the chain ends without one.
 */
fun Context.findActivity(): Activity? {
    if (this is Activity) return this
    if (this is ContextWrapper) return baseContext.findActivity()
    return null
}
