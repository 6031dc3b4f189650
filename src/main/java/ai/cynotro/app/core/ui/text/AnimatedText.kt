/*
 * Draws a clickable text whose opacity animates to half while a press is held and back to full on
 * release, with no ripple. One remembered interaction source feeds both the click handler and the
 * pressed-state collector, so the fade follows the same touches that trigger onClick.
 */
package ai.cynotro.app.core.ui.text

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroTextStyle
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * A text link: tapping it calls [onClick], and it fades while pressed.
 */
@Composable
fun AnimatedText(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = CynotroTextStyle.textSmall700,
    color: Color = CynotroColors.primaryAzul,
) {
    // Remembered so the same source survives recomposition; a new one on each pass would lose the
    // pressed state mid-touch.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    val alpha by animateFloatAsState(targetValue = if (pressed) 0.5f else 1f, label = "AnimatedText")
    Text(
        text = text,
        style = style,
        color = color,
        modifier = modifier
            .alpha(alpha)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
    )
}
