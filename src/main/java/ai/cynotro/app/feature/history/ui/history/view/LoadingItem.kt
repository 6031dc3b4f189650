/*
 * Draws a loading animation centred in a full-width row with large padding on every side.
 */
package ai.cynotro.app.feature.history.ui.history.view

import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.ui.component.LoadingListAnimation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun LoadingItem() {
    // Shown at the end of the list while the next page is appended.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(CynotroSpacing.large),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // size sets width and height to the same spacing token, so the animation is square at
        // extraExtraExtraLarge.
        LoadingListAnimation(modifier = Modifier.size(CynotroSpacing.extraExtraExtraLarge))
    }
}
