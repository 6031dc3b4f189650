/*
 * Draws the progress drawable, tinted with one color, as the content of RotationAnimation, with a
 * preview that uses the primary color.
 */
package ai.cynotro.app.core.ui.component

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.ui.R
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun ProgressAnimation(
    modifier: Modifier = Modifier,
    color: Color = CynotroColors.neutral200,
) {
    // The modifier goes to RotationAnimation rather than the Image, so size and placement apply to
    // the wrapper and not to the drawable itself.
    RotationAnimation(modifier = modifier) {
        Image(
            painter = painterResource(id = R.drawable.progress),
            contentDescription = null,
            colorFilter = ColorFilter.tint(color),
        )
    }
}

@Composable
@Preview
fun ProgressAnimationPreview() {
    ProgressAnimation(color = CynotroColors.primaryColor)
}
