/*
 * Draws a gradient-backed button whose content is a text label, optionally preceded by a progress
 * spinner, by wrapping PrimaryButton. A ConstraintSet keyed by the layout ids "button" and "text"
 * centres the label and pins the spinner between the row's start and the label's start. The same
 * enabled flag passed to PrimaryButton also greys out the label and spinner.
 */
package ai.cynotro.app.core.ui.button

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.component.ProgressAnimation
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet

@Composable
fun PrimaryGradientTextButton(
    text: String,
    gradient: Brush,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    fillMaxWidth: Boolean = true,
    showProgressAnimation: Boolean = false,
    textAlign: TextAlign = TextAlign.Center,
    containerColor: Color = CynotroColors.primaryColor,
    shadeColor: Color = CynotroColors.primaryShadeColor,
    textColor: Color = Color.White
) {
    // These reference ids must match the layoutId strings set on the children below, since that is
    // how ConstraintLayout binds each constraint to a child.
    val constraints = ConstraintSet {
        val button = createRefFor("button")
        val textButtonRef = createRefFor("text")

        // Linking all four sides to the parent centres the label on both axes.
        constrain(textButtonRef) {
            bottom.linkTo(parent.bottom)
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }

        // The progress animation sits to the left of the text.
        constrain(button) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            // With both start and end linked, the spinner is centred in the gap between the row's
            // start and the label rather than placed at a fixed offset.
            end.linkTo(textButtonRef.start)
        }
    }
    // One colour serves both label and spinner: textColor while enabled, otherwise neutral200, so
    // a white label turns neutral200 when enabled is false.
    val buttonColor = if (enabled) textColor else CynotroColors.neutral200
    PrimaryButton(
        gradient = gradient,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        fillMaxWidth = fillMaxWidth,
        containerColor = containerColor,
        shadeColor = shadeColor
    ) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.padding(horizontal = CynotroSpacing.small)
        ) {

            ConstraintLayout(
                constraints,
                modifier = Modifier,
            ) {
                // The "button" reference is declared either way, so when the spinner is not
                // composed that constraint simply has no child to place.
                if (showProgressAnimation)
                    ProgressAnimation(
                        modifier = Modifier.layoutId("button"),
                        color = buttonColor,
                    )

                // The 14.dp vertical padding gives the label its tap height, and the horizontal
                // padding adds to the surrounding Box's padding.
                Text(
                    text = text,
                    modifier = Modifier.layoutId("text").padding(vertical = 14.dp).padding(horizontal = CynotroSpacing.small),
                    color = buttonColor,
                    textAlign = textAlign,
                    style = CynotroTextStyle.textMedium700,
                )
            }
        }
    }
}

@Preview(
    showBackground = true, uiMode = UI_MODE_NIGHT_YES
)
@Composable
fun PrimaryGradientTextButtonPreview() {
    PrimaryGradientTextButton(
        text = "Next",
        gradient = Brush.horizontalGradient(listOf(CynotroColors.primaryColor, CynotroColors.primaryShadeColor)),
        onClick = {},
        showProgressAnimation = false
    )
}
