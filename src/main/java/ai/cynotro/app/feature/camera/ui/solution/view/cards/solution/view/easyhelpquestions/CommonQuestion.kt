/*
 * Draws a divider and, below it, a row with a localized common-questions label and a 32dp help
 * icon, both tinted neutral400 with an alpha that pulses without end. One infinite transition
 * produces a single animated alpha that both the text and the icon read, so they fade in step. The
 * preview places the composable in a top-start Box with default arguments.
 */
package ai.cynotro.app.feature.camera.ui.solution.view.cards.solution.view.easyhelpquestions

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.component.CynotroDivider
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
internal fun CommonQuestion(modifier: Modifier = Modifier) {
    // Alpha runs linearly from 0.5 to 1 over 1000 ms and then back, so one full fade-out-and-in
    // cycle takes two seconds and the colour never drops below half opacity.
    val visibility by rememberInfiniteTransition(label = "").animateFloat(
        initialValue = .5f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            tween(1_000, easing = LinearEasing),
            RepeatMode.Reverse
        ), label = ""
    )
    // The Column always gets its own start and end padding, while the caller's modifier is applied
    // to the inner Row instead.
    Column(
        modifier = Modifier.padding(start = CynotroSpacing.extraLarge, end = CynotroSpacing.large)
    ) {
        CynotroDivider(color = CynotroColors.neutral200)
        // heightIn sets only a 40dp minimum ahead of the 8dp vertical padding, so with the 32dp
        // icon the row measures 48dp (32 + 8 + 8) and that minimum does not take effect.
        Row(
            modifier
                .heightIn(40.dp)
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            Arrangement.SpaceBetween,
            Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.easier_help_common_questions),
                color = CynotroColors.neutral400.copy(alpha = visibility),
                style = CynotroTextStyle.textMedium500
            )
            val icon = ImageVector.vectorResource(
                ai.cynotro.app.feature.camera.R.drawable.ic_help_question
            )
            // With a null contentDescription, accessibility services treat the icon as decorative
            // and rely on the text beside it.
            Icon(
                icon,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = CynotroColors.neutral400.copy(alpha = visibility)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun CommonQuestionPreview() {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        CommonQuestion()
    }
}
