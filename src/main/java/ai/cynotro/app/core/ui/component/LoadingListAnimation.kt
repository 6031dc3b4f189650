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

/**
 * A composable function that displays a Lottie animation for a loading list.
 *
 * This function loads a raw Lottie animation (R.raw.loading_list), dynamically applies the given color to it
 * and loops it forever. The animation is displayed using the LottieAnimation composable.
 *
 * @param modifier The [Modifier] to be applied to the LottieAnimation composable.
 * @param color The color applied to every layer of the animation.
 */
@Composable
fun LoadingListAnimation(
    modifier: Modifier = Modifier,
    color: Color = CynotroColors.primaryColor
) {
    // The composition stays null until the raw resource is parsed, and nothing is drawn until
    // then.
    val animation by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading_list))

    // The "**" key path matches every layer and shape, so this one colour replaces every colour
    // property in the file. It is converted to ARGB because Lottie takes an Int colour.
    val primaryColor = rememberLottieDynamicProperty(
        property = LottieProperty.COLOR,
        value = color.toArgb(),
        keyPath = arrayOf("**")
    )

    // The animation keeps looping while this stays composed and the recolouring applies on every
    // frame.
    LottieAnimation(
        composition = animation,
        modifier = modifier,
        iterations = LottieConstants.IterateForever,
        dynamicProperties = rememberLottieDynamicProperties(
            primaryColor,
        )
    )
}

/**
 * A preview composable function that displays the loading list animation.
 *
 * This function is used for previewing the [LoadingListAnimation] composable in Android Studio's preview mode.
 */
@Composable
@Preview
fun LoadingListAnimationPreview() {
    LoadingListAnimation()
}
