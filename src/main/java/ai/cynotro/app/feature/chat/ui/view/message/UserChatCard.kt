/*
 * Shows one user chat message as a white card that sits toward the end of the row, with an
 * optional success check icon before it and a localized author label under the text. The message
 * text is wrapped in LatexContent and drawn by LatexContentView. A loading animation is appended
 * while LaTeX is still incoming or the text is empty. The preview renders the same message with
 * and without the check icon.
 */
package ai.cynotro.app.feature.chat.ui.view.message

import ai.cynotro.app.core.lokalise.R as LokaliseR
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.component.LoadingAnimation
import ai.cynotro.app.core.ui.latex.LatexContent
import ai.cynotro.app.core.ui.latex.LatexContentView
import ai.cynotro.app.feature.chat.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
internal fun UserChatCard(
    model: ChatMessageUiModel.User,
) {
    // The weights always sum to 0.9 (0.05 + 0.05 + 0.8, or 0.1 + 0.8), so the card's share is the
    // same either way: 0.8 / 0.9 ≈ 89% of the row width.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon takes a 0.05 weight, and the spacer below shrinks from 0.1 to 0.05 to match, so
        // the card keeps the same width and position whether or not the icon is shown.
        if (model.isCorrect) {
            Icon(
                painter = painterResource(id = R.drawable.ic_check_success),
                contentDescription = null,
                modifier = Modifier.weight(weight = 0.05f),
                tint = Color.Unspecified,
            )
        }
        Spacer(modifier = Modifier.weight(weight = if (model.isCorrect) 0.05f else 0.1f))
        // Corners run top-start, top-end, bottom-end, bottom-start, so only the top-end corner is
        // square. The zero default elevation leaves this ElevatedCard flat.
        ElevatedCard(
            modifier = Modifier
                .weight(weight = 0.8f)
                .padding(vertical = CynotroSpacing.none),
            shape = RoundedCornerShape(16.dp, 0.dp, 16.dp, 16.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        ) {
            Box(contentAlignment = Alignment.TopStart) {
                Column(
                    modifier = Modifier
                        .padding(vertical = CynotroSpacing.large)
                        .padding(
                            start = CynotroSpacing.extraLarge,
                            end = CynotroSpacing.large,
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Built on every recomposition from the current content, so latexIncoming
                    // always reflects the latest text.
                    val latexContent = LatexContent(rawText = model.content)
                    LatexContentView(content = latexContent)
                    // With empty content, LatexContentView draws nothing and only the loader
                    // appears. With text whose LaTeX is still incoming, the partial text and the
                    // loader show together.
                    if (latexContent.latexIncoming || model.content.isEmpty()) {
                        LoadingAnimation(modifier = Modifier)
                    }
                    Spacer(modifier = Modifier.height(height = CynotroSpacing.small))
                    // Arrangement.End in this full-width row pushes the author label to the card's
                    // end edge.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            text = stringResource(LokaliseR.string.chat_user_message_author_label),
                            color = CynotroColors.neutral400,
                            fontWeight = FontWeight.W400,
                            style = CynotroTextStyle.textExtraSmall500,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders the same text with isCorrect false and then true, so the icon and spacer weights can be
 * compared.
 */
@Preview
@Composable
fun UserChatCardPreview() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        UserChatCard(
            model = ChatMessageUiModel.User(
                content = "Calculate the result of the multiplication",
                isCorrect = false,
            ),
        )
        Spacer(modifier = Modifier.size(16.dp))
        UserChatCard(
            model = ChatMessageUiModel.User(
                content = "Calculate the result of the multiplication",
                isCorrect = true,
            ),
        )
    }
}
