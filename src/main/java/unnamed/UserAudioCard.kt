/*
 * Shows a recorded audio message as a right-aligned card with a play/pause button next to a bar
 * waveform. UserAudioCard gets a view model keyed by the file path and collects its waveform,
 * playing and progress flows as Compose state. It asks the view model to load the file when the
 * path changes, and sends taps to togglePlayback with the same context and path.
 * InstagramAudioWaveform holds no state of its own: it draws one rounded bar per amplitude and
 * gives the bars up to the progress fraction a different colour, so each new progress value
 * redraws the bars.
 */
package unnamed

import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.feature.chat.ui.view.message.useraudio.UserAudioCardViewModel
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Pause
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * Because the view model is keyed by path, two cards for the same path in one ViewModelStore share
 * one view model and its playback state.
 */
@Composable
fun UserAudioCard(
    audioFilePath: String,
    modifier: Modifier = Modifier
) {
    // Get the ViewModel specifically for this audio file
    val viewModel = viewModel<UserAudioCardViewModel>(
        key = audioFilePath // Ensure unique ViewModel per audio file
    )

    val context = LocalContext.current

    // State from ViewModel
    val waveformData by viewModel.waveformData.collectAsState()
    val isPlaying by viewModel.isPlaying.collectAsState()
    val playbackProgress by viewModel.playbackProgress.collectAsState()

    // Load audio file when path changes
    LaunchedEffect(audioFilePath) {
        // The effect also runs on first composition, and a recomposition with an unchanged path
        // does not reload the file.
        viewModel.loadAudioFile(context, audioFilePath)
    }

    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The outer Box always fills the width and the caller's modifier goes on the card, so
        // CenterEnd pushes the card to the right edge, matching its square top-end corner.
        ElevatedCard(
            modifier = modifier
                .align(Alignment.CenterEnd)
                .padding(vertical = CynotroSpacing.none),
            shape = RoundedCornerShape(
                topStart = 16.dp,
                bottomStart = 16.dp,
                bottomEnd = 16.dp,
                topEnd = 0.dp
            ),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            elevation    = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Play/Pause Button
                IconButton(
                    onClick = { viewModel.togglePlayback(context, audioFilePath) },
                    modifier = Modifier.size(48.dp)
                ) {
                    // The icon and its content description both read isPlaying, so they switch
                    // together whenever the flow emits.
                    Icon(
                        imageVector = if (isPlaying) Icons.Rounded.Pause else Icons.Rounded.PlayArrow,
                        contentDescription = if (isPlaying) "Pause" else "Play",
                        tint = MaterialTheme.colorScheme.primary
                    )
                }

                // Waveform Visualization
                InstagramAudioWaveform(
                    waveformData = waveformData,
                    playbackProgress = playbackProgress,
                    isPlaying = isPlaying,
                    modifier = Modifier
                )
            }
        }
    }
}

/**
 * Bar i counts as played when i / n <= playbackProgress, so at progress 0 the first bar (fraction
 * 0) already takes the played colour.
 */
@Composable
fun InstagramAudioWaveform(
    waveformData: List<Float>,
    playbackProgress: Float,
    isPlaying: Boolean,
    modifier: Modifier = Modifier
) {
    val primaryColor = MaterialTheme.colorScheme.primary
    val secondaryColor = MaterialTheme.colorScheme.secondary

    Box(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .padding(horizontal = 8.dp)
    ) {
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
        ) {
            // With no amplitudes there is nothing to draw, and the canvas stays blank at its fixed
            // 64dp height.
            if (waveformData.isEmpty()) return@Canvas

            val width = size.width
            val height = size.height
            // The n bars get n+1 equal gaps, one at each end. At 300px width and density 2, 10
            // amplitudes give 300/11 ≈ 27.3px capped at 12px, so spacing = (300 − 120)/11 ≈
            // 16.4px, while 50 amplitudes give 5.88px bars and about 0.12px gaps.
            val barWidth = minOf(width / (waveformData.size + 1), 6.dp.toPx()) // Max 6dp wide
            val spacing = (width - (barWidth * waveformData.size)) / (waveformData.size + 1)

            // Draw each amplitude bar
            waveformData.forEachIndexed { index, amplitude ->
                val barHeight = maxOf(amplitude * (0.8f * height), 4.dp.toPx()) // Min 4dp height
                val progress = index.toFloat() / waveformData.size

                // Color based on playback progress
                val barColor = if (progress <= playbackProgress) {
                    secondaryColor // Played part
                } else {
                    primaryColor // Upcoming part
                }

                // The y value centres each bar vertically, so bars grow up and down from the
                // middle line.
                drawRoundRect(
                    color = barColor,
                    topLeft = Offset(
                        x = spacing + (barWidth + spacing) * index,
                        y = height / 2f - barHeight / 2f
                    ),
                    size = Size(
                        width = barWidth,
                        height = barHeight
                    ),
                    cornerRadius = CornerRadius(barWidth / 2f) // Fully rounded
                )
            }
        }
    }
}
