/*
 * Keeps two composable lambdas as single shared values: one emits nothing, and the other draws the
 * ic_x vector icon.
 */
package ai.cynotro.app.core.ui.bottomsheet.powerstuddy

import ai.cynotro.app.core.ui.R
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

object ComposableSingletonsPowerCynotroBottomSheetKt {
    internal val `lambda$1032814302`: @Composable () -> Unit = {}

    /**
     * Color.Unspecified keeps the drawable's own colors, and the null description gives the icon
     * no spoken label.
     */
    internal val `lambda$83964996`: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_x),
            contentDescription = null,
            tint = Color.Unspecified,
        )
    }
}
