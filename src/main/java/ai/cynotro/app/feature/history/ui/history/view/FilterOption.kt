/*
 * Draws one tappable filter entry: a full-width, centred subject title with a divider after it.
 */
package ai.cynotro.app.feature.history.ui.history.view

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.component.CynotroDivider
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

@Composable
fun FilterOption(subjectTitle: String, onFilterSelected: () -> Unit) {
    Text(
        text = subjectTitle,
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable { onFilterSelected() }
                .padding(horizontal = CynotroSpacing.large, vertical = CynotroSpacing.medium),
        style = CynotroTextStyle.textLarge700.copy(color = CynotroColors.primaryTextColor),
        textAlign = TextAlign.Center,
    )
    // The divider is a sibling of the Text, not inside it, so the container that calls this
    // composable lays it out.
    CynotroDivider()
}
