/*
 * Loads a raw Lottie composition and plays it in an endless loop inside the caller's Modifier; the
 * preview function renders it with the default Modifier.
 */
package ai.cynotro.app.core.ui.component

import ai.cynotro.app.core.ui.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun PowerCynotroAnimation(modifier: Modifier = Modifier) {
    // The delegated composition stays null until the raw resource has been parsed, so nothing is
    // drawn before loading finishes.
    val animation by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.power_cynotro_paywall))
    LottieAnimation(
        composition = animation,
        modifier = modifier,
        iterations = LottieConstants.IterateForever,
    )
}

@Composable
@Preview
fun PowerCynotroAnimationPreview() {
    PowerCynotroAnimation()
}
