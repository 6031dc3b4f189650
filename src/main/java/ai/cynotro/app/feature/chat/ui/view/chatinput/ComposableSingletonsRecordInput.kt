/*
 * Provides keyboard and close icons as BoxScope lambdas stored on one object. Each is centred in
 * its enclosing Box at 24dp and drawn in the drawable's own colours. The two lambdas differ only
 * in the drawable they load.
 */
package ai.cynotro.app.feature.chat.ui.view.chatinput

import ai.cynotro.app.feature.chat.R
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

// Shared composable lambdas used by the record input.
object ComposableSingletonsRecordInput {
    /**
     * Color.Unspecified skips tinting, so the vector keeps the colours defined in its drawable.
     * align is only reachable through the BoxScope receiver.
     */
    val keyboardIcon: @Composable BoxScope.() -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_keyboard),
            contentDescription = "",
            tint = Color.Unspecified,
            modifier = Modifier
                .align(Alignment.Center)
                .size(24.dp)
        )
    }

    /**
     * Uses the same layout as keyboardIcon. Keep the two in step when changing size or alignment.
     */
    val xIcon: @Composable BoxScope.() -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_x),
            contentDescription = "",
            tint = Color.Unspecified,
            modifier = Modifier
                .align(Alignment.Center)
                .size(24.dp)
        )
    }
}
