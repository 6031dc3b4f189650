/*
 * Renders a full-width, tappable card around caller-supplied content, with shadow, border and
 * background all driven by the single isSelected flag. Clicks go straight to onClick with no
 * visual press feedback, so the selected styling is the only visible sign that a plan was chosen.
 */
package ai.cynotro.app.feature.paywall.ui.paywall.view

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.feature.paywall.ui.paywall.getBorderStroke
import ai.cynotro.app.feature.paywall.ui.paywall.getShadowElevation
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The card is stateless: the caller owns which plan is selected and must flip isSelected inside
 * onClick, or the card will not change.
 */
@Composable
internal fun PlanCard(
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = CynotroSpacing.extraExtraLarge)
    ) {
        // Remembered so the same source survives recomposition; passing indication = null below
        // removes the ripple.
        val interactionSource = remember { MutableInteractionSource() }

        // Shadow is applied before clickable and uses the card's own shape, so the glow follows
        // the rounded corners. When selected, the ambient shadow is opaque yellow and the spot
        // shadow is the same yellow at 45% alpha; otherwise both are black.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    elevation = getShadowElevation(isSelected),
                    shape = CynotroShapes.largeRoundedCorner,
                    ambientColor = if (isSelected) Color(0xFFFFC800) else Color.Black,
                    spotColor = if (isSelected) Color(0xFFFFC800).copy(alpha = 0.45f) else Color.Black
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick
                ),
            shape = CynotroShapes.largeRoundedCorner,
            colors = CardDefaults.cardColors(containerColor = Color.White),
            border = getBorderStroke(isSelected),
            content = {
                Row(
                    modifier = Modifier
                        .background(
                            brush = if (isSelected) {
                                CynotroColors.fadeGradient
                            } else {
                                // A white-to-white gradient keeps both branches of type Brush and
                                // looks the same as a plain white fill.
                                Brush.linearGradient(colors = listOf(Color.White, Color.White))
                            }
                        )
                        .fillMaxWidth()
                        .heightIn(min = 84.dp)
                        .padding(
                            horizontal = CynotroSpacing.large,
                            vertical = CynotroSpacing.large
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Children sit in a Row that is at least 84dp tall and centred vertically;
                    // with SpaceBetween, two children are pushed to opposite edges.
                    content()
                }
            }
        )
    }
}
