/*
 * Draws a top bar with a back button and a progress line that animates forward from the previous
 * step's progress to the current one. The animated value is created once and then driven by an
 * effect that reruns whenever currentProgress changes. Tapping the chevron calls onNavigateBack,
 * and the chevron turns 180 degrees in right-to-left layouts.
 */
package unnamed

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.feature.signin.R
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview
import kotlin.math.max
import kotlin.math.min

@Composable
fun ProgressTopBar(
    onNavigateBack: () -> Unit,
    currentProgress: Float,
    previousProgress: Float,
    modifier: Modifier = Modifier
) {
    // Created once with no remember keys, so only the first call sets the start value: the smaller
    // of the two inputs, e.g. 0.2 for previous 0.2 and current 0.4.
    val progress = remember {
        Animatable(
            min(previousProgress, currentProgress),
            max(previousProgress, currentProgress)
        )
    }

    // Reruns whenever currentProgress changes, cancelling any running animation, and moves over
    // 1500 ms to the larger input, so previous 0.5 with current 0.3 goes to 0.5 and the bar never
    // shrinks.
    LaunchedEffect(currentProgress) {
        progress.animateTo(
            targetValue = max(previousProgress, currentProgress),
            animationSpec = tween(1500)
        )
    }

    // Mirror the back chevron in right-to-left layouts
    val rotation = if (LocalLayoutDirection.current == LayoutDirection.Rtl) 180f else 0f

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = CynotroSpacing.extraSmall),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onNavigateBack) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_chevron_left),
                contentDescription = null,
                modifier = Modifier.rotate(rotation)
            )
        }

        // The lambda reads the animated value; the end padding keeps the bar off the trailing
        // edge, opposite the back button.
        LinearProgressIndicator(
            progress = { progress.value },
            modifier = Modifier
                .padding(end = CynotroSpacing.extraExtraLarge)
                .fillMaxWidth()
                .height(4.dp)
                .clip(CynotroShapes.smallRoundedCorner),
            color = CynotroColors.primaryColor,
            trackColor = CynotroColors.neutral100,
        )
    }
}

/**
 * Shows the bar filling from 0.2 to 0.4, pinned to the top of a full-size box.
 */
@Preview
@Composable
fun ProgressTopBarPreview() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        ProgressTopBar(
            onNavigateBack = {},
            currentProgress = 0.4f,
            previousProgress = 0.2f
        )
    }
}
