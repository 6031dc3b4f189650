/*
 * Draws the children of a MotionLayout: a title text, an 80dp ring and a 64dp circular button. The
 * motion scene's constraints find them by the layout ids "text", "ring" and "button". Before
 * drawing, it may mark the composition source as Content. The text's alpha is read from state
 * during composition, so a change to textAlpha recomposes this content.
 */
package ai.cynotro.app.feature.chat.ui.camera

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.component.CircularButton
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.InvalidationStrategy
import androidx.constraintlayout.compose.MotionLayoutScope

@Composable
fun MotionLayoutScope.LensBorderConstraintContent(
    contentTracker: MutableState<Unit>,
    invalidationStrategy: InvalidationStrategy,
    compositionSource: Ref<CompositionSource>,
    text: String,
    onClick: () -> Unit,
    textAlpha: State<Float>,
    buttonContent: @Composable () -> Unit
) {
    // Reassign the tracker so its readers recompose together with this content
    contentTracker.value = Unit
    // The source is only set when the strategy has no observed-state-change callback.
    if (invalidationStrategy.onObservedStateChange == null) {
        // Only an Unknown source is replaced, so a source that is already set stays as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
    }

    Text(
        text,
        color = Color.White,
        textAlign = TextAlign.Center,
        style = CynotroTextStyle.textLarge700,
        modifier =
            Modifier
                .layoutId("text")
                .height(32.dp)
                .alpha(textAlpha.value)
    )

    // The ring is 16dp wider than the button. When both share a center, its 4dp border leaves a
    // 4dp gap around the button.
    Box(
        Modifier
            .layoutId("ring")
            .size(80.dp)
            .background(Color.Transparent, CircleShape)
            .clip(CircleShape)
            .border(4.dp, CynotroColors.neutral200, CircleShape)
    )

    // The wrapper is remembered per onClick, so the button gets the same lambda until onClick
    // changes.
    CircularButton(
        Modifier.layoutId("button").size(64.dp),
        remember(onClick) { { onClick() } },
        CynotroColors.primaryColor,
        CynotroColors.primaryShadeColor,
        buttonContent
    )
}
