/*
 * Dims whatever lies beneath by painting black at half opacity across all the space it is given,
 * since fillMaxSize follows any caller modifier.
 */
package ai.cynotro.app.core.ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun GrayMask(modifier: Modifier = Modifier) {
    Canvas(
        modifier = modifier.fillMaxSize(),
        onDraw = {
            drawRect(color = Color.Black, alpha = 0.5f)
        }
    )
}
