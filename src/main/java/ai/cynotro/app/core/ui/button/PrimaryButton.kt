/*
 * Draws a button whose face looks raised and sinks when pressed. An outer box keeps the full
 * default height, a middle shade-coloured box shrinks by 4dp when pressed, and an inner face box
 * sits on it with a bottom inset that goes from 4dp to 1dp. Pressed state comes from one
 * interaction source that both the clickable and the press collector use, and no ripple is drawn.
 * The second overload does the same and also paints a gradient over the face, and a private helper
 * switches full-width sizing on or off.
 */
package ai.cynotro.app.core.ui.button

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.theme.CynotroSpacing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    containerColor: Color = CynotroColors.primaryColor,
    shadeColor: Color = CynotroColors.primaryShadeColor,
    defaultHeight: Dp = 56.dp,
    fillMaxWidth: Boolean = true,
    content: @Composable BoxScope.() -> Unit
) {
    // The same source goes to clickable below, so presses on the middle box drive both animations
    // through isPressed.
    val source = remember { MutableInteractionSource() }
    val isPressed by source.collectIsPressedAsState()
    // The shade strip under the face shrinks from 4dp to 1dp while pressed, so the face appears to
    // sink into it.
    val bottomPadding by animateDpAsState(targetValue = if (isPressed) 1.dp else 4.dp, label = "bottomPadding")
    // With the default 56dp this goes from 56dp to 52dp. The outer box's heightIn keeps the layout
    // at 56dp, and bottom alignment makes the top edge drop instead of neighbours moving.
    val heightDp by animateDpAsState(targetValue = if (isPressed) defaultHeight - 4.dp else defaultHeight, label = "heightDp")

    Box(
        modifier = modifier.heightIn(min = defaultHeight),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The shade is painted before clip and clickable, so the whole shrinking area, edge
        // included, takes taps. Disabled buttons use neutral100 for the shade and ignore clicks.
        Box(
            modifier = Modifier
                .height(heightDp)
                .background(
                    color = if (enabled) shadeColor else CynotroColors.neutral100,
                    shape = CynotroShapes.largeRoundedCorner,
                )
                .clip(CynotroShapes.largeRoundedCorner)
                .clickable(
                    interactionSource = source,
                    indication = null,
                    enabled = enabled,
                    onClick = { onClick() }
                )
                .maxWidth(fillMaxWidth),
            contentAlignment = Alignment.BottomCenter
        ) {
            // heightIn is limited by the parent's fixed height, so the face fills what the padding
            // leaves. Unpressed that is 56 − 1 − 4 = 51dp, and pressed it is 52 − 1 − 1 = 50dp.
            Box(
                modifier = Modifier
                    .padding(start = 1.dp, top = 1.dp, end = 1.dp, bottom = bottomPadding)
                    .heightIn(min = defaultHeight)
                    .background(
                        color = if (enabled) containerColor else Color.White,
                        shape = CynotroShapes.largeRoundedCorner,
                    )
                    .padding(horizontal = CynotroSpacing.large)
                    .maxWidth(fillMaxWidth),
                contentAlignment = Alignment.Center,
            ) {
                // Content is centred inside the face after the horizontal padding.
                content()
            }
        }
    }
}

/**
 * This overload matches the one above except that the given brush is drawn over the face colour.
 */
@Composable
fun PrimaryButton(
    gradient: Brush,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    containerColor: Color = CynotroColors.primaryColor,
    shadeColor: Color = CynotroColors.primaryShadeColor,
    defaultHeight: Dp = 56.dp,
    fillMaxWidth: Boolean = true,
    content: @Composable BoxScope.() -> Unit
) {
    // Press tracking and the height and inset animations work exactly as in the first overload.
    val source = remember { MutableInteractionSource() }
    val isPressed by source.collectIsPressedAsState()
    val bottomPadding by animateDpAsState(targetValue = if (isPressed) 1.dp else 4.dp, label = "bottomPadding")
    val heightDp by animateDpAsState(targetValue = if (isPressed) defaultHeight - 4.dp else defaultHeight, label = "heightDp")

    Box(
        modifier = modifier.heightIn(min = defaultHeight),
        contentAlignment = Alignment.BottomCenter
    ) {
        Box(
            modifier = Modifier
                .height(heightDp)
                .background(
                    color = if (enabled) shadeColor else CynotroColors.neutral100,
                    shape = CynotroShapes.largeRoundedCorner
                )
                .clip(CynotroShapes.largeRoundedCorner)
                .clickable(
                    interactionSource = source,
                    indication = null,
                    enabled = enabled,
                    onClick = { onClick() }
                )
                .maxWidth(fillMaxWidth),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The gradient background has no shape, so only the middle box's clip rounds it. It is
            // drawn even when the button is disabled, over the white face.
            Box(
                modifier = Modifier
                    .padding(start = 1.dp, top = 1.dp, end = 1.dp, bottom = bottomPadding)
                    .heightIn(min = defaultHeight)
                    .background(
                        color = if (enabled) containerColor else Color.White,
                        shape = CynotroShapes.largeRoundedCorner
                    )
                    .background(gradient)
                    .padding(horizontal = CynotroSpacing.large)
                    .maxWidth(fillMaxWidth),
                contentAlignment = Alignment.Center,
            ) {
                content()
            }
        }
    }
}

/**
 * When fillMaxWidth is false this adds nothing, and each box keeps its content width.
 */
@Composable
private fun Modifier.maxWidth(
    fillMaxWidth: Boolean
) = then(if (fillMaxWidth) Modifier.fillMaxWidth() else Modifier)

@Preview
@Composable
fun PrimaryButtonPreview() {
    Box(
        modifier = Modifier
            .padding(horizontal = CynotroSpacing.extraExtraLarge)
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // wrapContentWidth combined with the default fillMaxWidth = true still lets the inner
        // boxes stretch to the width the wrapper is given.
        PrimaryButton(
            onClick = {},
            modifier = Modifier.wrapContentWidth(),
            content = {
                Text(text = "Label")
            }
        )
    }
}
