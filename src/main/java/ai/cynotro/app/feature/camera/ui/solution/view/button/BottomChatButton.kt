/*
 * Renders a button with a right-chevron icon, where the caller sets the label, colours and tap
 * handler.
 */
package ai.cynotro.app.feature.camera.ui.solution.view.button

import ai.cynotro.app.core.ui.button.PrimaryTextIconButton
import ai.cynotro.app.feature.camera.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
internal fun BottomChatButton(
    label: String,
    color: Color,
    shadeColor: Color,
    onClick: () -> Unit,
) {
    // No enabled argument is passed, so unlike NextStepButton this button's enabled state is left
    // to PrimaryTextIconButton's default.
    PrimaryTextIconButton(
        text = label,
        icon = R.drawable.ic_chevron_right,
        onClick = { onClick() },
        containerColor = color,
        shadeColor = shadeColor,
        fillMaxWidth = false,
    )
}
