package ai.cynotro.app.feature.paywall.ui.paywall.multisteppaywall

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Shared composable lambdas used by the multi-step paywall screen.
 */
internal object ComposableSingletonsMultiStepPaywallScreenKt {
    // Close icon shown in the paywall's close button
    internal val closeIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Close, contentDescription = "Close")
    }
}
