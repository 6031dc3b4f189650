/*
 * Tracks how far the on-screen keyboard has animated open as a fraction, and pads content at the
 * bottom only while that fraction is near zero.
 */
package ai.cynotro.app.core.ui.util

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imeAnimationTarget
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
fun keyboardAsState():State<Float>{
    val density = LocalDensity.current
    val imeHeightFull = WindowInsets.imeAnimationTarget.getBottom(density)

    // The fraction is the current IME bottom inset over its animation target, e.g. 150 of 600 px
    // gives 0.25; a zero target yields 0 rather than dividing by zero.
    val imeState = rememberUpdatedState(if (imeHeightFull!=0) {
        val imeHeight = WindowInsets.ime.getBottom(density)
        imeHeight.toFloat() / imeHeightFull
    } else {
        0f
    })
    return imeState
}
@Composable
fun Modifier.keyboardPadding(
    imeState: Float,
    bottomPadding: Dp
):Modifier{
    // Pad only while the keyboard is (almost) hidden
    return this.then(
        if (imeState <= 0.084) {
            Modifier.padding(bottom = bottomPadding )
        } else {
            Modifier
        }
    )
}
