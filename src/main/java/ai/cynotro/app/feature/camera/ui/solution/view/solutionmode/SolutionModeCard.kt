/*
 * Draws a tappable card for one solution mode, with an icon beside a title and subtitle, and shows
 * whether it is selected. The composable unpacks a SolutionModeCardUiModel into its text,
 * selection color and icon resource. That color drives both the card border, through
 * getBorderStroke, and the check badge. The caller owns the selection state and passes it in as
 * isSelected, and taps are simply forwarded through onClick.
 */
package ai.cynotro.app.feature.camera.ui.solution.view.solutionmode

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroOutline
import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.feature.camera.R
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
internal fun SolutionModeCard(
    uiModel: SolutionModeCardUiModel,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Destructuring is positional, so it depends on the component order of
    // SolutionModeCardUiModel; reordering that model's properties would silently swap which value
    // lands in each name here.
    val (
        title,
        subtitle,
        selectedColor,
        iconUi) = uiModel
    Box {
        // The top and end padding shrink the card inside the outer Box, so the 32dp badge aligned
        // to the Box's top-end corner overlaps the card's corner instead of sitting fully over its
        // content.
        Card(
            onClick = onClick,
            Modifier.fillMaxWidth()
                .padding(top = CynotroSpacing.medium, end = CynotroSpacing.medium),
            shape = CynotroShapes.largeRoundedCorner,
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            border = getBorderStroke(isSelected, selectedColor)

        ) {
            Row(
                modifier = Modifier.padding(CynotroSpacing.extraLarge),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The icon is a drawable resource id from the model and has no content
                // description, so accessibility services treat it as decorative.
                Image(
                    painter = painterResource(iconUi),
                    contentDescription = null,
                    Modifier.size(CynotroSpacing.extraExtraLarge)
                )
                Spacer(modifier = Modifier.width(CynotroSpacing.large))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = title,
                        style = CynotroTextStyle.textLarge700,
                    )
                    Text(
                        text = subtitle,
                        style = CynotroTextStyle.textSmall500,
                        color = CynotroColors.neutral400,
                    )
                }
            }
        }
        // The badge is declared after the Card, so the Box draws it on top; it appears only while
        // selected and reuses the border color.
        if (isSelected) {
            Box(
                modifier = Modifier
                    .background(selectedColor, CircleShape)
                    .align(Alignment.TopEnd)
                    .size(32.dp)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_check),
                    contentDescription = null,
                    modifier = Modifier
                        .size(CynotroSpacing.large)
                        .align(Alignment.Center),
                    tint = Color.White
                )

            }
        }
    }
}

/**
 * Selected cards get an extra-thick border in the mode's own color, and unselected cards get a
 * thin neutral300 outline, so the border change matches the badge.
 */
private fun getBorderStroke(
    isSelected: Boolean,
    selectedColor: Color
) = when (isSelected) {
    true -> BorderStroke(CynotroOutline.extraThick, selectedColor)
    false -> BorderStroke(
        CynotroOutline.thin,
        CynotroColors.neutral300
    )
}
