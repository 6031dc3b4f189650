/*
 * Lays out a full-width, padded row with the tier label on the left and a close button on the
 * right, both centred vertically; tapping the button calls onNavigateBack.
 */
package ai.cynotro.app.feature.usage.ui.usage.view

import ai.cynotro.app.core.model.domain.UserTier
import ai.cynotro.app.core.model.domain.toLabel
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The user's tier ("Free", "Trial Plus", ...) on the left, the close button on the right.
 */
@Composable
fun UsageTopBar(tier: UserTier, onNavigateBack: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(CynotroSpacing.large),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label all the width the button leaves, which pushes the button to
        // the right edge; a long label shrinks while the button keeps its size.
        Text(tier.toLabel(), modifier = Modifier.weight(1f), style = CynotroTextStyle.heading1)
        IconButton(onClick = { onNavigateBack() }, content = ComposableSingletonsUsageTopBarKt.lambda_1)
    }
}
