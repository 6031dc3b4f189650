/*
 * Holds two composable lambdas, each created once: one that draws nothing, and one that draws the
 * close icon from a vector drawable with its own colors left untinted.
 */
package ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.paywall

import ai.cynotro.app.core.ui.R
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

/**
 * Both fields belong to a single object, so every caller gets the same lambda instance.
 */
internal object ComposableSingletonsHomeChatPaywallBottomSheetKt {

    /** Composable content that draws nothing. */
    internal val emptyContent: @Composable () -> Unit = {}

    /** Close icon shown with its original colors. */
    internal val closeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_x),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}
