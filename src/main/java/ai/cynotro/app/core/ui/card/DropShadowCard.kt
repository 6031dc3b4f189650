/*
 * Puts content in a full-width box and places a CustomShadowView behind it. The view comes first
 * in the box, so content draws over it. Dp values become pixels at the current density, so 16.dp
 * at density 2 gives 32px.
 */
package ai.cynotro.app.core.ui.card

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun DropShadowCard(
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 16.dp,
    blur: Dp = 4.dp,          // default 4 dp
    opacity: Float = 0.03f,       // default 3 %
    content: @Composable BoxScope.() -> Unit
) {
    val density = LocalDensity.current
    val cornerPx = with(density) { cornerRadius.toPx() }
    val blurPx = with(density) { blur.toPx() }
    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        AndroidView(
            factory = { context ->

                val view = CustomShadowView(context)
                view.updateParams(cornerPx, blurPx, opacity)
                view
            },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                .offset(y = (blur * 2))
                        .size(cornerRadius+blur)
                        ,
            update = { view -> view.updateParams(cornerPx, blurPx, opacity) },
        )
        content()
    }
}
