/*
 * Provides a localized next-step button with a chevron icon, whose colours and enabled flag come
 * from the caller, plus a preview that shows it disabled in the primary palette.
 */
package ai.cynotro.app.feature.camera.ui.solution.view.button

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.ui.button.PrimaryTextIconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun NextStepButton(
    color: Color,
    shadeColor: Color,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    PrimaryTextIconButton(
        text = stringResource(id = R.string.solver_next_step),
        icon = ai.cynotro.app.feature.camera.R.drawable.ic_chevron_right,
        onClick = { onClick() },
        enabled = enabled,
        containerColor = color,
        shadeColor = shadeColor,
        fillMaxWidth = false,
    )
}

@Preview
@Composable
private fun NextStepButtonPreview() {
    // The preview renders only the disabled state, so checking the enabled look means passing true
    // here.
    NextStepButton(
        color = CynotroColors.primaryColor,
        shadeColor = CynotroColors.primaryShadeColor,
        enabled = false,
        onClick = { },
    )
}
