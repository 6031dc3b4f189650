/*
 * Draws an onboarding quiz header row with a back button and a thin progress bar that fills by
 * animation. The bar's value is held in one remembered Animatable. An effect keyed on the current
 * progress drives that value toward the larger of the two progress inputs, and the indicator reads
 * it as it changes. The back chevron flips for right-to-left layouts, and tapping it calls the
 * caller's callback directly.
 */
package ai.cynotro.app.feature.onboarding.ui.quiz.view

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.feature.onboarding.R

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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import kotlin.math.max
import kotlin.math.min

@Composable
internal fun ProgressTopBar(
    onNavigateBack: () -> Unit,
    currentProgress: Float,
    previousProgress: Float,
    modifier: Modifier = Modifier,
) {
    // Remembered without keys, so the start value comes only from the inputs at the first
    // composition: with previous 0.2 and current 0.4, the bar begins at 0.2.
    val progressAnimation = remember {
        Animatable(
            initialValue = min(previousProgress, currentProgress),
            visibilityThreshold = max(previousProgress, currentProgress),
        )
    }

    // Reruns whenever currentProgress changes, which cancels any animation still running and heads
    // for the new target over 1500 ms. Because the target is the max of the two inputs, a drop
    // such as previous 0.4 and current 0.2 still targets 0.4.
    LaunchedEffect(currentProgress) {
        progressAnimation.animateTo(
            targetValue = max(previousProgress, currentProgress),
            animationSpec = tween(1500),
        )
    }

    val layoutDirection = LocalLayoutDirection.current
    val isRightToLeft = layoutDirection == LayoutDirection.Rtl
    // Mirror the back chevron for right-to-left layouts
    val rotation: Float = if (isRightToLeft) {
        180f
    } else {
        0f
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                vertical = CynotroSpacing.extraSmall,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        IconButton(onClick = onNavigateBack) {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_chevron_left),
                contentDescription = null,
                modifier = Modifier.rotate(rotation),
            )
        }

        // The lambda hands the indicator the live animated value, so each frame of the animation
        // is shown without passing a new number in.
        LinearProgressIndicator(
            progress = { progressAnimation.value },
            modifier = Modifier
                .padding(end = CynotroSpacing.extraExtraLarge)
                .fillMaxWidth()
                .height(4.dp)
                .clip(CynotroShapes.smallRoundedCorner),
            color = CynotroColors.primaryYellow,
            trackColor = CynotroColors.neutral100,
        )
    }
}

@Preview
@Composable
internal fun ProgressTopBarPreview() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // These inputs make the bar start at 0.2 and fill to 0.4.
        ProgressTopBar(
            onNavigateBack = {},
            currentProgress = 0.4f,
            previousProgress = 0.2f,
        )
    }
}
