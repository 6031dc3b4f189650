/*
 * Holds two shared composable lambdas: one draws nothing, and the other draws the ic_x vector
 * icon.
 */
package ai.cynotro.app.feature.camera.ui.solution.bottomsheet.feedback

import ai.cynotro.app.feature.camera.R
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

internal object `ComposableSingletonsFeedbackBottomSheetKt` {
    // Intentionally renders nothing
    internal val `lambda$-543447900`: @Composable () -> Unit = {}

    /**
     * Color.Unspecified keeps the drawable's own colors. The null content description makes
     * accessibility services skip the icon.
     */
    internal val `lambda$-226649931`: @Composable () -> Unit = {
        Icon(
            /* imageVector = */ ImageVector.vectorResource(id = R.drawable.ic_x),
            /* contentDescription = */ null,
            tint = Color.Unspecified,
        )
    }
}
