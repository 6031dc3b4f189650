/*
 * Draws a round, clickable lens button. The caller's tweenValue, from 0 to 1, sets its size, fill
 * color and icon tint. When it is highlighted, the colored fill lifts off a shade circle and an
 * untinted copy of the icon fades in. Highlighting depends on four things: the selection flag, a
 * short flag raised when the item becomes selected, the press state of the clickable's interaction
 * source, and the drag state. The caller also supplies the horizontal offset and the item's
 * footprint width.
 */
package ai.cynotro.app.feature.camera.ui.home.view.carousel.lensitem

import ai.cynotro.app.core.lokalise.R as LokaliseR
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.feature.camera.R
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

@Composable
fun LensItem(
    model: LensItemUiModel,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    isSelected: Boolean = false,
    isDragging: Boolean = false,
    itemWidth: Dp = 0.dp,
    tweenValue: Float = 0f,
    offsetValue: Dp = 0.dp
) {
    // Positional destructuring keeps only the third, fourth and fifth components of the model, as
    // icon, color and colorShade.
    val (_, _, icon, color, colorShade) = model
    val interactionSource = remember { MutableInteractionSource() }
    // This is true while a touch held through the outer clickable is still down, because both use
    // the same interactionSource.
    val isPressed by interactionSource.collectIsPressedAsState()

    var pressed by remember { mutableStateOf(false) }
    // Shade and lift are shown only for a selected lens that is settled and not being touched
    val isHighlighted = (isSelected || pressed) && !isPressed && !isDragging && tweenValue == 1f
    // Animates from 0dp to 4dp over 250ms. The padding shortens the colored fill at its bottom, so
    // a crescent of the shade circle shows beneath it as a lift.
    val bottomPadding by animateDpAsState(
        targetValue = if (isHighlighted) 4.dp else 0.dp,
        label = "bottomPadding",
        animationSpec = tween(250)
    )
    // Animates over 250ms and sets the opacity of both the shade circle and the untinted overlay
    // icon.
    val alpha by animateFloatAsState(
        targetValue = if (isHighlighted) 1f else 0f,
        label = "shadeAlpha",
        animationSpec = tween(250)
    )
    // Both sizes grow linearly with tweenValue. At 0.5 the item is 56 × (1 + 0.1429 × 0.5) = 60dp
    // and the icon is 24 × (1 + 0.3333 × 0.5) = 28dp. At 1 they reach 64dp and 32dp.
    val itemSize = 56.dp * ((64f / 56f - 1f) * tweenValue + 1f)
    val iconSize = 24.dp * ((32f / 24f - 1f) * tweenValue + 1f)

    // Keyed on isSelected, so the effect restarts whenever the selection flag changes. When the
    // flag becomes true, pressed is raised for 350ms.
    LaunchedEffect(isSelected) {
        if (isSelected) {
            pressed = true
            delay(350)
            pressed = false
        }
    }

    // The ripple is turned off. Press feedback comes only from the highlight logic above.
    Box(
        modifier = modifier
            .offset(x = offsetValue)
            .clickable(
                indication = null,
                interactionSource = interactionSource
            ) { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // This empty circle gives the outer box a footprint of itemWidth even when the visible
        // circle is smaller. At the default of 0dp it adds nothing.
        Box(
            modifier = Modifier.size(itemWidth).clip(shape = CircleShape)
        )
        Box(
            modifier = Modifier
                .size(itemSize)
                .clip(shape = CircleShape),
            contentAlignment = Alignment.TopStart
        ) {
            // Drawn first, so it sits under the fill and is visible only where the bottom padding
            // uncovers it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorShade.copy(alpha = alpha), shape = CircleShape)
                    .clip(shape = CircleShape)
            )
            // At tweenValue 0 the fill is half-transparent lightBlack, and at 1 it is fully the
            // model's color.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = bottomPadding)
                    .background(
                        lerp(CynotroColors.lightBlack.copy(alpha = 0.5f), color, tweenValue),
                        shape = CircleShape
                    )
            )
            Icon(
                imageVector = ImageVector.vectorResource(id = icon),
                contentDescription = "",
                modifier = Modifier
                    .size(iconSize)
                    .align(Alignment.Center),
                tint = lerp(CynotroColors.neutral200, Color.White, tweenValue)
            )
            // Color.Unspecified keeps the vector's own colors. This copy fades in over the tinted
            // icon as the highlight alpha rises.
            Icon(
                imageVector = ImageVector.vectorResource(id = model.icon),
                contentDescription = "",
                modifier = Modifier
                    .size(iconSize)
                    .align(Alignment.Center)
                    .alpha(alpha),
                tint = Color.Unspecified
            )
        }
    }
}

@Preview
@Composable
fun LensItemPreview() {
    // Every other parameter keeps its default, so the preview shows the unselected 56dp state at
    // tweenValue 0.
    LensItem(model = LensItemUiModel(LokaliseR.string.lens_translate_name, R.drawable.ic_math))
}
