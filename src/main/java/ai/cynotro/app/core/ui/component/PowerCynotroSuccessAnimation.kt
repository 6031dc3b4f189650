/*
 * Loads a raw Lottie composition and plays it inside the caller's Modifier; the preview function
 * renders it with the default Modifier.
 */
package ai.cynotro.app.core.ui.component

import ai.cynotro.app.core.ui.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun PowerCynotroSuccessAnimation(modifier: Modifier = Modifier) {
    val animation by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.power_cynotro_transform))
    // No iterations argument is passed, so the library default of a single pass applies, and
    // playback stops on the final frame.
    LottieAnimation(
        composition = animation,
        modifier = modifier,
    )
}

@Composable
@Preview
fun PowerCynotroSuccessAnimationPreview() {
    PowerCynotroSuccessAnimation()
}
