package ai.cynotro.app.feature.chat.ui.camera

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

// Empty content for a circular button on the camera chat screen.
internal val cameraChatScreenButtonContent: @Composable BoxScope.() -> Unit = {}
