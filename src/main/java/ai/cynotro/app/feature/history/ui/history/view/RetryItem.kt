/*
 * Shows a centred row with a fixed message and a Retry button that calls the supplied callback
 * when pressed.
 */
package ai.cynotro.app.feature.history.ui.history.view

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun RetryItem(onRetry: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(CynotroSpacing.large),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The end padding leaves a small gap between the message and the button.
        Text(
            text = "Unable to retrieve history",
            modifier = Modifier.padding(end = CynotroSpacing.small),
            color = CynotroColors.neutral700,
        )
        // onRetry is passed straight through; the row keeps no state, so the caller decides what a
        // retry reloads.
        Button(onClick = onRetry) {
            Text(text = "Retry")
        }
    }
}
