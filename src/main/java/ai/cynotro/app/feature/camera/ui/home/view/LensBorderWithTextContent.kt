/*
 * Renders a lens label above an empty circular ring, tagged with the layout ids "text" and
 * "button" so a parent layout can place them. Each call also writes to a shared tracker state. The
 * label's opacity comes from an externally owned State.
 */
package ai.cynotro.app.feature.camera.ui.home.view

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroTextStyle
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * It implements the composable function type, so an instance can be passed wherever a content
 * lambda is expected. Holding State objects rather than plain values lets their owners change the
 * alpha later.
 */
internal class LensBorderWithTextContent(
    private val contentTracker: MutableState<Unit?>,
    private val text: String,
    private val textAlpha: State<Float>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Tells the enclosing ConstraintLayout that its content has been composed
        contentTracker.value = Unit
        // Reading textAlpha.value during composition means every change to that state recomposes
        // the label. Its height stays fixed at 32 dp whatever the text is.
        Text(
            modifier = Modifier
                .layoutId("text")
                .height(32.dp)
                .alpha(textAlpha.value),
            text = text,
            color = Color.White,
            textAlign = TextAlign.Center,
            style = CynotroTextStyle.textLarge700
        )


        // The background is transparent and the clip comes before the border, so only the 4 dp
        // ring is drawn and the circle stays empty inside.
        Box(
            modifier = Modifier
                .layoutId("button")
                .size(80.dp)
                .background(
                    color = Color.Transparent,
                    shape = CircleShape
                )
                .clip(CircleShape)
                .border(
                    width = 4.dp,
                    color = CynotroColors.neutral200,
                    shape = CircleShape
                )
        )
    }
}
