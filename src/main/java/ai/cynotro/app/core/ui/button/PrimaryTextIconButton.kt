/*
 * Draws a primary-styled button whose content is an icon followed by a text label, centred in a
 * padded row. Clicks, the enabled flag, container and shade colors and the width behaviour are
 * handed as given to PrimaryButton, and this code only builds the inner content. When disabled,
 * the icon and the label both switch to neutral200. A preview shows the button inside a
 * horizontally padded box.
 */
package ai.cynotro.app.core.ui.button

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.R
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun PrimaryTextIconButton(
    text: String,
    @DrawableRes icon: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textAlign: TextAlign = TextAlign.Center,
    containerColor: Color = CynotroColors.primaryColor,
    shadeColor: Color = CynotroColors.primaryShadeColor,
    contentColor: Color = Color.White,
    fillMaxWidth: Boolean = true,
) {
    // Whether the button stretches is decided by PrimaryButton through fillMaxWidth and modifier,
    // not by the inner row.
    PrimaryButton(
        onClick = { onClick() },
        modifier = modifier,
        enabled = enabled,
        containerColor = containerColor,
        shadeColor = shadeColor,
        fillMaxWidth = fillMaxWidth,
    ) {
        // Vertical padding is a fixed 14.dp, while horizontal padding uses a spacing token.
        // Arrangement.Center keeps the icon and label grouped in the middle when the button is
        // wider than its content.
        Row(
            modifier = Modifier.padding(
                vertical = 14.dp,
                horizontal = CynotroSpacing.large,
            ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The description is null, so accessibility services announce only the label.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                tint = if (enabled) contentColor else CynotroColors.neutral200
            )

            Spacer(modifier = Modifier.width(CynotroSpacing.small))

            Text(
                text = text,
                color = if (enabled) contentColor else CynotroColors.neutral200,
                style = CynotroTextStyle.textMedium700,
                textAlign = textAlign,
            )
        }
    }
}

@Preview
@Composable
private fun PrimaryTextIconButtonPreview() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CynotroSpacing.extraExtraLarge),
        contentAlignment = Alignment.Center,
    ) {
        // The preview adds fillMaxWidth on the modifier on top of the default fillMaxWidth = true.
        PrimaryTextIconButton(
            text = "Next Step",
            icon = R.drawable.ic_chevron_right,
            onClick = {},
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
