/*
 * Holds one shared composable lambda with a BoxScope receiver that shows the fixed label "Next" in
 * white text.
 */
package ai.cynotro.app.core.ui.button

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object ComposableSingletonsPrimaryButtonKt {
    internal val `lambda$1620961100`: @Composable BoxScope.() -> Unit = {
        Text(
            text = "Next",
            modifier = Modifier,
            color = Color.White,
        )
    }
}
