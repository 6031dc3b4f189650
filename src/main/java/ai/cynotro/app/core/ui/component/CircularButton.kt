/*
 * Draws a 48 dp button from two stacked circles: an outer shadeColor circle and an inner color
 * circle. The inner circle's bottom padding shrinks while the button is pressed. One
 * MutableInteractionSource is shared by the clickable modifier and the pressed-state read, so
 * touches drive the animation.
 */
package ai.cynotro.app.core.ui.component

import ai.cynotro.app.core.theme.CynotroColors
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun CircularButton(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    color: Color = CynotroColors.primaryColor,
    shadeColor: Color = CynotroColors.primaryShadeColor,
    content: @Composable BoxScope.() -> Unit
) {
    // Remembered so the same source survives recomposition; clickable writes press interactions
    // into it and collectIsPressedAsState reads them back.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState().value

    // The shade circle below shows less while the button is pressed
    val bottomPadding by animateDpAsState(
        targetValue = if (isPressed) 1.dp else 4.dp, label = "bottomPadding"
    )

    // Rebuilt only when onClick changes; with a null onClick, clickable is disabled and this
    // handler is never called.
    val onClickHandler = remember<() -> Unit>(onClick) {
        { onClick?.invoke() }
    }

    // Indication is null, so the padding animation is the only press feedback.
    val modifier = modifier
        .size(48.dp)
        .background(shadeColor, CircleShape)
        .clip(CircleShape)
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = onClick != null,
            onClick = onClickHandler
        )

    Box(modifier = modifier) {
        // Unpressed, the inner circle is 44 dp tall over the 48 dp shade, leaving 4 dp of shade at
        // the bottom; pressed, it grows toward 47 dp.
        Box(
            modifier = Modifier
                .padding(bottom = bottomPadding)
                .fillMaxSize()
                .background(color, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            content()
        }
    }
}

@Preview(showBackground = true)
@Composable
fun CircularButtonPreview() {
    CircularButton(
        onClick = {},
        content = ComposableSingletonsCircularButton.lambda1,
    )
}
