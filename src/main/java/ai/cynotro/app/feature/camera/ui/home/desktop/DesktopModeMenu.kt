/*
 * Lays out two circular buttons in a row, centred vertically and spaced extraExtraLarge apart. The
 * first shows the gallery icon and calls onClickSelectFromGallery; the second shows the plus icon
 * and calls onClickScreenCapture. It holds no state, so what each tap starts is left to the
 * caller.
 */
package ai.cynotro.app.feature.camera.ui.home.desktop

import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.ui.component.CircularButton
import ai.cynotro.app.feature.camera.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

/**
 * Laptop mode has no camera preview: the image comes from the gallery or from a screen capture.
 */
@Composable
internal fun DesktopModeMenu(
    onClickSelectFromGallery: () -> Unit,
    onClickScreenCapture: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(CynotroSpacing.extraExtraLarge),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CircularButton(onClick = onClickSelectFromGallery) {
            // Each icon is 24 dp and white, and its content description is the fixed text passed
            // here.
            Icon(ImageVector.vectorResource(R.drawable.ic_gallery), "gallery", Modifier.size(24.dp), Color.White)
        }
        CircularButton(onClick = onClickScreenCapture) {
            Icon(ImageVector.vectorResource(R.drawable.ic_plus), "screen capture", Modifier.size(24.dp), Color.White)
        }
    }
}
