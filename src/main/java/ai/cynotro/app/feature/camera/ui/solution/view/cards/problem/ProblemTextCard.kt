/*
 * Draws a full-width white card with large rounded corners inside a DropShadowCard, padded
 * extraLarge horizontally and large vertically. It shows problemTitle in small neutral text, then
 * a medium gap, then extractedText. Both strings are shown as given, and the composable keeps no
 * state.
 */
package ai.cynotro.app.feature.camera.ui.solution.view.cards.problem

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.card.DropShadowCard
import ai.cynotro.app.core.ui.latex.LatexContent
import ai.cynotro.app.core.ui.latex.LatexContentView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The problem as text, shown when there is no image: the title above the extracted text.
 */
@Composable
fun ProblemTextCard(
    problemTitle: String,
    extractedText: String,
) {
    DropShadowCard {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = CynotroShapes.largeRoundedCorner,
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            Column(modifier = Modifier.padding(horizontal = CynotroSpacing.extraLarge, vertical = CynotroSpacing.large)) {
                Text(text = problemTitle, style = CynotroTextStyle.textSmall500, color = CynotroColors.neutral400)
                Spacer(modifier = Modifier.height(CynotroSpacing.medium))
                // extractedText is wrapped in LatexContent as rawText and drawn by
                // LatexContentView instead of Text, so that view decides how the text appears.
                LatexContentView(content = LatexContent(rawText = extractedText))
            }
        }
    }
}
