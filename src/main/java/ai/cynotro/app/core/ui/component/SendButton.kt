/*
 * Shows a fixed 48dp circular send button whose colors and click handler switch on enabled. When
 * disabled, it passes no click handler and uses the white, neutral200 and neutral200 disabled
 * colors in place of the primary ones. The send icon, 24dp and centered, is drawn inside the
 * circular button's content.
 */
package ai.cynotro.app.core.ui.component

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.ui.R
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun SendButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    color: Color = CynotroColors.primaryColor,
    shadeColor: Color = CynotroColors.primaryShadeColor,
    iconColor: Color = Color.Unspecified,
    disabledColor: Color = Color.White,
    disabledShadeColor: Color = CynotroColors.neutral200,
    disabledIconColor: Color = CynotroColors.neutral200,
) {
    CircularButton(
        modifier = modifier.size(48.dp),
        onClick = if (enabled) onClick else null,
        color = if (enabled) color else disabledColor,
        shadeColor = if (enabled) shadeColor else disabledShadeColor
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_send),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.Center)
                .size(24.dp),
            tint = if (enabled) iconColor else disabledIconColor,
        )
    }
}

/**
 * This previews the disabled look, with no click handler.
 */
@Preview(showBackground = true)
@Composable
fun SendButtonPreview() {
    SendButton(enabled = false, onClick = null)
}
