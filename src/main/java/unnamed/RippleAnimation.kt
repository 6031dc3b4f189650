/*
 * Draws a pulsing ripple behind an 80 dp box. Three Animatable progress values are looped by
 * coroutines inside a LaunchedEffect keyed on isAnimating, and the drawBehind block reads them on
 * each frame to paint fading circles. The second and third ripples start one third and two thirds
 * of a cycle later, so the rings are evenly spaced. Turning isAnimating off cancels the loops and
 * snaps every ripple back to 0, which stops the drawing.
 */
package unnamed

import ai.cynotro.app.core.theme.CynotroColors
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun RippleAnimation(
    isAnimating: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {}
) {
    // Progress of each ripple, from 0 (hidden) to 1 (fully spread)
    val ripple1 = remember { Animatable(0f) }
    val ripple2 = remember { Animatable(0f) }
    val ripple3 = remember { Animatable(0f) }

    // This is one cycle in milliseconds, and it also sets the stagger. Integer division gives 2000
    // / 3 = 666 ms for the second ripple and 666 * 2 = 1332 ms for the third.
    val animationDuration = 2000

    // Restart animations whenever isAnimating changes
    LaunchedEffect(isAnimating) {
        // Reset animations when starting
        ripple1.snapTo(0f)
        ripple2.snapTo(0f)
        ripple3.snapTo(0f)

        // When this is false, nothing is launched, so the ripples stay at 0 and the draw block
        // paints nothing.
        if (isAnimating) {
            // First ripple
            launch {
                // isAnimating is the value captured when the effect started, so this loop never
                // ends by itself. It stops only when the key changes and the effect's coroutines
                // are cancelled.
                while (isAnimating) {
                    ripple1.animateTo(
                        1f,
                        tween(
                            durationMillis = animationDuration,
                            easing = LinearEasing
                        )
                    )
                    // Jumping back to 0 makes the next pass grow from the centre again.
                    ripple1.snapTo(0f)
                }
            }

            // Second ripple with delay
            launch {
                delay((animationDuration / 3).toLong())
                while (isAnimating) {
                    ripple2.animateTo(
                        1f,
                        tween(
                            durationMillis = animationDuration,
                            easing = LinearEasing
                        )
                    )
                    ripple2.snapTo(0f)
                }
            }

            // Third ripple with delay
            launch {
                delay(((animationDuration / 3) * 2).toLong())
                while (isAnimating) {
                    ripple3.animateTo(
                        1f,
                        tween(
                            durationMillis = animationDuration,
                            easing = LinearEasing
                        )
                    )
                    ripple3.snapTo(0f)
                }
            }
        }
    }

    Box(
        modifier = modifier
            .size(80.dp)
            .drawBehind {
                if (isAnimating) {
                    // Rings grow to a 100 dp radius, beyond the 80 dp box, and drawBehind does not
                    // clip, so they spread past its edges. Reading the values here redraws on each
                    // frame without recomposing.
                    val maxSize = 100.dp.toPx()

                    // Draw each ripple as a circle that fades as it grows
                    if (ripple1.value > 0f) {
                        // At progress 0.5, the radius is 50 dp and the alpha is 0.5, so each ring
                        // fades out completely as it reaches full size. The check above skips
                        // rings at rest.
                        val radius = ripple1.value * maxSize
                        drawCircle(
                            color = CynotroColors.primaryColor.copy(alpha = 1f - ripple1.value),
                            radius = radius
                        )
                    }

                    if (ripple2.value > 0f) {
                        val radius = maxSize * ripple2.value
                        drawCircle(
                            color = CynotroColors.primaryColor.copy(alpha = 1f - ripple2.value),
                            radius = radius
                        )
                    }

                    if (ripple3.value > 0f) {
                        val radius = maxSize * ripple3.value
                        drawCircle(
                            color = CynotroColors.primaryColor.copy(alpha = 1f - ripple3.value),
                            radius = radius
                        )
                    }
                }
            },
        contentAlignment = Alignment.Center
    ) {
        // Content is centred on top of the rings, because drawBehind paints before the children.
        content()
    }
}

@Preview
@Composable
fun RippleAnimationPreview() {
    RippleAnimation(isAnimating = true)
}
