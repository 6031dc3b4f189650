/*
 * Stacks three boxes: a full-screen neutral fill, then two 204 dp bands that graphicsLayer dims to
 * 40% opacity, drawn over it at the top and bottom edges.
 */
package ai.cynotro.app.feature.camera.ui.home.desktop

import ai.cynotro.app.core.theme.CynotroColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

/**
 * Neutral background with translucent dark gradients fading in from the top and bottom edges.
 */
@Composable
internal fun DesktopModeBackground() {
  Box(modifier = Modifier.fillMaxSize().background(CynotroColors.neutral500)) {
    // With no alignment this band sits at the top; black at its upper edge fades to transparent
    // 204 dp down, so the darkest point reaches only 40% black.
    Box(
      modifier = Modifier.fillMaxWidth().height(204.dp)
        .graphicsLayer(alpha = 0.4f)
        .background(Brush.verticalGradient(listOf(Color.Black, Color.Transparent)))
    )
    // The gradient colours are reversed relative to the top band, so the black end sits against
    // the screen's bottom edge.
    Box(
      modifier = Modifier.fillMaxWidth().height(204.dp).align(Alignment.BottomCenter)
        .graphicsLayer(alpha = 0.4f)
        .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black)))
    )
  }
}
