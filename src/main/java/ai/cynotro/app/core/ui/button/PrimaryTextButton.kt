/*
 * Draws a primary button whose label is a text, optionally with a progress animation to the left
 * of that text. Clicks, enabling, container colors and width go to PrimaryButton. Inside it, a
 * ConstraintLayout places the two children by the layout ids "text" and "button", which must match
 * the ids set on the composables. The three previews render the button with short text, long text
 * and the progress animation.
 */
package ai.cynotro.app.core.ui.button

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.component.ProgressAnimation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet

@Composable
fun PrimaryTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    fillMaxWidth: Boolean = true,
    showProgressAnimation: Boolean = false,
    textAlign: TextAlign = TextAlign.Center,
    containerColor: Color = CynotroColors.primaryColor,
    shadeColor: Color = CynotroColors.primaryShadeColor,
    textColor: Color = Color.White,
) {

    // The text is tied only to the parent on all four sides, so the animation never decides where
    // the text goes. The animation's end is linked to the text's start, and its top and bottom to
    // the parent, so it sits vertically centered in the space left of the text.
    val constraints = ConstraintSet {
        val button = createRefFor("button")
        val placeHolderView = createRefFor("text")
        constrain(placeHolderView) {
            bottom.linkTo(parent.bottom)
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
        // Here "button" refers to the progress animation, not to anything clickable.
        constrain(button) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(placeHolderView.start)
        }
    }

    // Only the composables built below become the content of PrimaryButton. Every other argument
    // is passed straight through.
    PrimaryButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        containerColor = containerColor,
        shadeColor = shadeColor,
        fillMaxWidth = fillMaxWidth
    ) {
        // The Box takes the full content width and centers the ConstraintLayout inside it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CynotroSpacing.small),
            contentAlignment = Alignment.Center,
        ) {

            ConstraintLayout(
                constraints,
                modifier = Modifier,
            ) {
                // When this is false, nothing carries the "button" id. The text keeps its place,
                // since its constraints use only the parent.
                if (showProgressAnimation) {
                    ProgressAnimation(
                        modifier = Modifier.layoutId("button"),
                        color = if (enabled) textColor else CynotroColors.neutral200
                    )
                }

                // The label and the animation share the same color rule: textColor while enabled,
                // neutral200 while disabled.
                Text(
                    text = text,
                    modifier = Modifier
                        .layoutId("text")
                        .padding(vertical = 14.dp)
                        .padding(horizontal = CynotroSpacing.small),
                    color = if (enabled) textColor else CynotroColors.neutral200,
                    textAlign = textAlign,
                    style = CynotroTextStyle.textMedium700,
                )

            }
        }

    }
}

@Preview
@Composable
fun PrimaryTextButtonPreview() {
    PrimaryTextButton(
        text = "Next",
        onClick = {},
        showProgressAnimation = false
    )
}

/**
 * Combines a long label with the progress animation.
 */
@Preview
@Composable
fun PrimaryTextButtonWithLongTextPreview() {
    PrimaryTextButton(
        text = "Click next button for more information about the lens sdsdf dfdfsf",
        onClick = {},
        showProgressAnimation = true
    )
}

@Preview
@Composable
fun PrimaryTextButtonWithProgressPreview() {
    PrimaryTextButton(
        text = "Next",
        onClick = {},
        showProgressAnimation = true
    )
}
