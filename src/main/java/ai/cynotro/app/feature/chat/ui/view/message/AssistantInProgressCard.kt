/*
 * Draws a flat, empty chat bubble that ChatMessageCard shows for the InProgress state, plus a
 * preview that renders it on its own.
 */
package ai.cynotro.app.feature.chat.ui.view.message

import ai.cynotro.app.core.theme.CynotroColors
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun AssistantInProgressCard() {
    // Only the top-start corner is square, giving a speech-bubble tail; zero elevation keeps this
    // ElevatedCard flat, and it takes 90% of the available width.
    ElevatedCard(
        shape = RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 16.dp,
            bottomEnd = 16.dp,
            bottomStart = 16.dp,
        ),
        colors = CardDefaults.cardColors(
            containerColor = CynotroColors.neutral200,
        ),
        elevation = CardDefaults.cardElevation(0.dp),
        modifier = Modifier
            .fillMaxWidth(0.9f)
            .padding(vertical = 0.dp)
    ) {
    }
}

@Preview
@Composable
fun AssistantInProgressCardPreview() {
    AssistantInProgressCard()
}
