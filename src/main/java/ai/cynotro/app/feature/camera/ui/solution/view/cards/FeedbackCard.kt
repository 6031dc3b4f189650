/*
 * Draws a full-width card with a dashed rounded outline that asks for feedback through thumb-down
 * and thumb-up buttons, or shows a thank-you line instead. The card holds no state of its own: the
 * caller passes isFeedbackSent and must set it after handling a click, since the card only
 * forwards clicks through the two callbacks. Two previews show each state.
 */
package ai.cynotro.app.feature.camera.ui.solution.view.cards

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.feature.camera.R as CameraR
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun FeedbackCard(
    isFeedbackSent: Boolean,
    onClickThumbUp: () -> Unit,
    onClickThumbDown: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .padding(horizontal = 0.dp, vertical = CynotroSpacing.extraExtraSmall)
            .drawBehind {
                // The drawing scope works in pixels, so dp values are converted here; one value
                // for both axes gives circular corners of 16dp.
                val cornerRadius = 16.dp.toPx()
                // Because padding comes before drawBehind in the modifier chain, the outline is
                // drawn inside the padded area, so its height is 60dp minus twice extraExtraSmall.
                // The dash pattern alternates 3dp of line with 3dp of gap.
                drawRoundRect(
                    color = CynotroColors.neutral400,
                    cornerRadius = CornerRadius(cornerRadius, cornerRadius),
                    style = Stroke(
                        width = 1.dp.toPx(),
                        pathEffect = PathEffect.dashPathEffect(
                            intervals = floatArrayOf(3.dp.toPx(), 3.dp.toPx()),
                        ),
                    ),
                )
            },
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier.padding(start = CynotroSpacing.extraLarge, end = CynotroSpacing.small),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only this flag chooses the layout, so the buttons stay visible and clickable until
            // the caller sets it to true.
            if (!isFeedbackSent) {
                Text(
                    text = stringResource(R.string.solver_feedback_prompt),
                    color = CynotroColors.neutral600,
                    style = CynotroTextStyle.textMedium500,
                )

                // The weighted spacer takes all leftover width in the row, which pushes both
                // buttons to the end while the prompt stays at the start.
                Spacer(modifier = Modifier.weight(1f))

                IconButton(onClick = { onClickThumbDown() }) {
                    Icon(painter = painterResource(CameraR.drawable.ic_thumb_down), contentDescription = null, tint = CynotroColors.neutral600)
                }

                IconButton(onClick = { onClickThumbUp() }) {
                    Icon(painter = painterResource(CameraR.drawable.ic_thumb_up), contentDescription = null, tint = CynotroColors.neutral600)
                }
            } else {
                // Filling the width with start alignment keeps the thank-you text on the left
                // instead of centred by the Box.
                Text(
                    modifier = Modifier.fillMaxWidth().padding(end = CynotroSpacing.small),
                    text = stringResource(R.string.solver_feedback_thanks),
                    color = CynotroColors.neutral600,
                    style = CynotroTextStyle.textMedium500,
                    textAlign = TextAlign.Start,
                )
            }
        }
    }
}

/**
 * Preview of the prompt state with both buttons.
 */
@Preview
@Composable
fun FeedbackCardPreview() {
    FeedbackCard(
        isFeedbackSent = false,
        onClickThumbUp = {},
        onClickThumbDown = {},
    )
}

/**
 * Preview of the thank-you state shown after feedback is sent.
 */
@Preview
@Composable
fun FeedbackSentCardPreview() {
    FeedbackCard(
        isFeedbackSent = true,
        onClickThumbUp = {},
        onClickThumbDown = {},
    )
}
