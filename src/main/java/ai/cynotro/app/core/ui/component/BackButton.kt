/*
 * Draws a back control: a left chevron in an IconButton, tinted neutral500. It reads the current
 * layout direction to choose the chevron's rotation, and forwards clicks to onClick through a
 * remembered wrapper.
 */
package ai.cynotro.app.core.ui.component

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.ui.R
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection

@Composable
fun BackButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    val layoutDirection = LocalLayoutDirection.current
    // Mirror the chevron so it points backwards in right-to-left layouts
    val rotation = if (layoutDirection == LayoutDirection.Rtl) 180f else 0f

    // The wrapper lambda is remembered with onClick as its key, so a new one is built only when a
    // different callback instance arrives.
    IconButton(onClick = remember(onClick) { { onClick() } }, modifier = modifier) {
        Icon(
            painter = painterResource(R.drawable.chevron_left),
            contentDescription = null,
            modifier = Modifier.rotate(rotation),
            tint = CynotroColors.neutral500
        )
    }
}

@Preview(showBackground = true)
@Composable
fun BackButtonPreview() {
    BackButton(onClick = {})
}
