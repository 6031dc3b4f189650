/*
 * Shows a caption that fades in and out, placed by a ConstraintSet that pins its bottom to the top
 * of a full-size reference named "button" and centers it horizontally. Callers toggle showText to
 * fade it.
 */
package ai.cynotro.app.feature.camera.ui.home.view

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.layoutId

@Composable
fun LensBorderWithText(
    text: String,
    showText: Boolean,
    modifier: Modifier = Modifier,
) {
    // Animates toward 1 when showText is true and 0 otherwise over 100 ms; toggling mid-fade
    // continues from the current alpha instead of jumping.
    val textAlpha by animateFloatAsState(
        targetValue = if (showText) 1f else 0f,
        animationSpec = tween(durationMillis = 100),
        label = "textAlpha",
    )
    BoxWithConstraints(modifier = modifier) {
        // The button fills the parent; the text sits centered right above it.
        val constraints = remember {
            ConstraintSet {
                val button = createRefFor("button")
                val t = createRefFor("text")
                constrain(button) {
                    bottom.linkTo(parent.bottom)
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                constrain(t) {
                    bottom.linkTo(button.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            }
        }
        ConstraintLayout(
            constraints,
        ) {
            Text(
                text = text,
                modifier = Modifier
                    .layoutId("text")
                    .alpha(textAlpha),
            )
        }
    }
}
