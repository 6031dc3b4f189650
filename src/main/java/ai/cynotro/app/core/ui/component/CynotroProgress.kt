/*
 * Plays an endlessly looping Lottie animation from a raw resource and recolors its layers with the
 * theme colors. Before playback, eight color overrides are built, each tied to a layer key path,
 * and bundled into dynamic properties. The composition loads asynchronously, so the animation
 * appears once the resource is parsed. Each override is remembered, which means the overrides must
 * be created in the same order on every composition.
 */
package ai.cynotro.app.core.ui.component

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.ui.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty

@Composable
fun CynotroProgress(
  modifier: Modifier = Modifier,
  color: Color = CynotroColors.primaryColor,
  shadeColor: Color = CynotroColors.primaryShadeColor,
) {
  // This is null until the raw resource is parsed, then it triggers recomposition with the loaded
  // composition.
  val composition by
    rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.progress))

  // The first seven key paths are body, legs and eyelid layers and take color; only the mouth
  // layer takes shadeColor.
  val colorProperties = arrayOf(
    getColorProperty(color, arrayOf("Cynotro-move", "body Outlines", "Group 1", "Fill 1")),
    getColorProperty(color, arrayOf("Cynotro-move", "left leg Outlines", "Group 1", "Fill 1")),
    getColorProperty(color, arrayOf("Cynotro-move", "right leg Outlines", "Group 1", "Fill 1")),
    getColorProperty(color, arrayOf("Cynotro-move", "left btm lid Outlines", "Group 1", "Fill 1")),
    getColorProperty(color, arrayOf("Cynotro-move", "rigth btm lid Outlines", "Group 1", "Fill 1")),
    getColorProperty(color, arrayOf("Cynotro-move", "left upper lid Outlines", "Group 1", "Fill 1")),
    getColorProperty(color, arrayOf("Cynotro-move", "rigth upper lid Outlines", "Group 1", "Fill 1")),
    getColorProperty(
      shadeColor,
      arrayOf("Cynotro-move", "mouth small Outlines", "Group 1", "Fill 1")
    ),
  )
  // The spread turns the array into the vararg list of overrides applied to the animation.
  val dynamicProperties =
    rememberLottieDynamicProperties(*colorProperties)

  LottieAnimation(
    composition = composition,
    modifier = modifier,
    iterations = LottieConstants.IterateForever,
    dynamicProperties = dynamicProperties
  )
}

/**
 * This is composable because the remembered property holds a slot in composition. It converts the
 * Compose color to an ARGB int, as Lottie's COLOR property expects.
 */
@Composable
private fun getColorProperty(color: Color, keyPath: Array<String>) = rememberLottieDynamicProperty(
  property = LottieProperty.COLOR,
  value = color.toArgb(),
  keyPath = *keyPath,
)

/**
 * This previews the animation with the default primary and shade colors.
 */
@Preview(showBackground = true)
@Composable
fun CynotroProgressPreview() {
  CynotroProgress()
}
