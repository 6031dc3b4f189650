/*
 * Provides Box-scoped composable content that draws the chat module's send drawable as a centered,
 * white, 24 dp icon, ready to be dropped into a Box-based button.
 */
package ai.cynotro.app.feature.chat.ui.crop

import ai.cynotro.app.feature.chat.R
import androidx.compose.foundation.layout.BoxScope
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
 * The BoxScope receiver means this lambda can be invoked only inside a Box, which is what makes
 * align(Alignment.Center) available.
 */
internal val imagePickerActivityIcon: @Composable BoxScope.() -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_send),
        contentDescription = "",
        modifier = Modifier
            .align(Alignment.Center)
            .size(24.dp),
        tint = Color.White
    )
}
