/*
 * Shows a fixed bubble that marks a tutoring chat as completed: a green feedback icon above a
 * localized label, inside a card tinted with the primary green at 20% opacity. It takes no message
 * data, and the caller's modifier is applied only to the outer card. The preview function renders
 * it with the default modifier.
 */
package ai.cynotro.app.feature.chat.ui.view.message

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.icon.CynotroIcons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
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
fun TutoringCompletedCard(modifier: Modifier = Modifier) {
    // Uses the same bubble shape as the tutor message card: 90% of the parent width, a square
    // top-start corner, 16dp on the rest and no shadow. The caller's modifier comes first in the
    // chain, ahead of the width fraction.
    ElevatedCard(
        modifier = modifier
            .fillMaxWidth(0.9F)
            .padding(vertical = CynotroSpacing.none),
        shape = RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 16.dp,
            bottomStart = 16.dp,
            bottomEnd = 16.dp
        ),
        colors = CardDefaults.cardColors(
            containerColor = CynotroColors.primaryGreen.copy(alpha = 0.2f)
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp
        )
    ) {
        Column(
            modifier = Modifier
                .padding(vertical = CynotroSpacing.large)
                .padding(CynotroSpacing.extraLarge, CynotroSpacing.large),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CynotroIcons.Feedback.let {
                androidx.compose.material3.Icon(
                    imageVector = it,
                    contentDescription = null,
                    tint = CynotroColors.primaryGreen
                )
            }
            Spacer(modifier = Modifier.height(CynotroSpacing.large))
            Text(
                text = stringResource(R.string.chat_tutorial_completed_label),
                style = CynotroTextStyle.textLarge500,
                fontWeight = FontWeight.W500,
                color = CynotroColors.neutral600,
            )
        }
    }
}


@Composable
fun TutoringCompletedCardPreview() {
    TutoringCompletedCard()
}
