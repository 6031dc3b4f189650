/*
 * Plays a confetti Lottie animation loaded from a raw resource exactly once, with a full-size
 * preview.
 */
package ai.cynotro.app.core.ui.component

import ai.cynotro.app.core.ui.R
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun ConfettiAnimation(
  modifier: Modifier = Modifier
) {
  // The composition loads asynchronously, so this value is null until loading finishes and nothing
  // is drawn before then.
  val composition by rememberLottieComposition(
    LottieCompositionSpec.RawRes(R.raw.confetti)
  )

  // iterations = 1 plays the confetti a single time instead of looping.
  LottieAnimation(
    composition = composition,
    modifier = modifier,
    iterations = 1,
  )
}

@Preview(showBackground = true)
@Composable
private fun ConfettiAnimationPreview() {
  ConfettiAnimation(
    modifier = Modifier.fillMaxSize()
  )
}
