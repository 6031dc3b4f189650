/*
 * Renders a tutor chat bubble from a string that may hold LaTeX. The string is wrapped in
 * LatexContent and drawn by LatexContentView inside a SelectionContainer, so the user can select
 * the text. A loading animation follows whenever latexIncoming is set. A footer row puts the
 * author label at the start and a copy button at the end, which copies latexContent.rawText rather
 * than the input string. The preview function passes a fixed sample sentence.
 */
package ai.cynotro.app.feature.chat.ui.view.message

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.component.CopyIcon
import ai.cynotro.app.core.ui.component.LoadingAnimation
import ai.cynotro.app.core.ui.latex.LatexContent
import ai.cynotro.app.core.ui.latex.LatexContentView

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun CynotroChatCard(latexString: String) {
    // The bubble takes 90% of the parent width and has a square top-start corner with 16dp on the
    // other three, so it reads as a reply anchored at the top left. Zero elevation keeps the
    // elevated card from casting a shadow.
    ElevatedCard(
        modifier = Modifier
            .fillMaxWidth(0.9F)
            .padding(vertical = CynotroSpacing.none),
        shape = RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 16.dp,
            bottomStart = 16.dp,
            bottomEnd = 16.dp
        ),
        colors = CardDefaults.cardColors(
            containerColor = CynotroColors.neutral200
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp
        )
    ) {
        Column(
            modifier = Modifier
                .padding(vertical = CynotroSpacing.large)
                .padding(start = CynotroSpacing.extraLarge, end = CynotroSpacing.large),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Built without remember, so it is rebuilt from the current string on every
            // recomposition, and the copy text and loading flag always follow the latest string
            // passed in.
            val latexContent = LatexContent(latexString)
            SelectionContainer {
                LatexContentView(content = latexContent)
            }
            // The animation appears under the content only while latexIncoming is true, and the
            // next composition after it turns false drops it.
            if (latexContent.latexIncoming) {
                LoadingAnimation(Modifier)
            }
            Spacer(modifier = Modifier.height(CynotroSpacing.small))
            // SpaceBetween pushes the label and the copy icon to opposite ends of the full-width
            // row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = stringResource(R.string.chat_cynotro_message_author_label),
                    modifier = Modifier,
                    style = CynotroTextStyle.textExtraSmall500,
                    fontWeight = FontWeight.W400,
                    color = CynotroColors.neutral400,
                )
                CopyIcon(
                    copyText = latexContent.rawText
                )
            }

        }
    }
}

@Composable
fun CynotroChatCardPreview() {
    CynotroChatCard(
        "Now, if we have a 25% discount, it's like we're taking away a quarter of that pie. What's left is not the whole pie anymore, but most of it. So, if we took away 25% from 100% we are left with 75% of that pie because of the discount. "
    )
}
