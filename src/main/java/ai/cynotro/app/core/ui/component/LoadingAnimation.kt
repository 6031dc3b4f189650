package ai.cynotro.app.core.ui.component

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate

/**
 * A composable function that rotates its content with an infinite animation.
 *
 * @param modifier The [Modifier] to be applied to the outer [Box] composable.
 * @param content The composable content to be rotated.
 */
@Composable
fun RotationAnimation(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    val infiniteTransition = rememberInfiniteTransition()
    // Runs 0 to 360 degrees every 2000 ms and restarts at 0. The jump looks seamless because 0 and
    // 360 are the same angle. The easing makes each turn start slow and end fast.
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 2000,
                easing = FastOutLinearInEasing
            )
        ),
        label = "custom rotation anim"
    )
    // The rotation is added after the caller's modifiers, so the Box is sized and placed first,
    // then spun about its centre.
    Box(modifier.rotate(rotation), contentAlignment = Alignment.TopStart) { content() }
}
