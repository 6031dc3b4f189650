/*
 * Shows a white rounded card that tells the user more context is needed, with a small note label
 * and a colored round question-mark button on the header row. The whole card and the round button
 * both call the same onClickAskQuestion callback, so a tap anywhere starts the same action. The
 * caller picks the button's fill color. The optional modifier goes to the inner Card, not to the
 * shadow wrapper around it.
 */
package ai.cynotro.app.feature.camera.ui.solution.view.cards

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.card.DropShadowCard
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * The color fills only the circle behind the icon. The card itself stays white.
 */
@Composable
internal fun ContextNeededCard(
    color: Color,
    onClickAskQuestion: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The Material Card sits inside this wrapper, so the passed modifier sizes the Card within it.
    DropShadowCard {
        Card(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 0.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            onClick = { onClickAskQuestion() }
        ) {
            // The two padding calls add up: the first gives large top and bottom padding (its
            // horizontal zero adds nothing), and the second gives extraLarge at the start and
            // large at the end.
            Column(
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = CynotroSpacing.large)
                    .padding(start = CynotroSpacing.extraLarge, end = CynotroSpacing.large),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // SpaceBetween keeps the label at the start and the circle at the end edge,
                // whatever the label's length.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = stringResource(R.string.solver_note),
                        style = CynotroTextStyle.textSmall500,
                        color = CynotroColors.neutral400,
                    )
                    // The background is drawn before the clip, and the clip then keeps the click
                    // ripple inside the circle. A tap here is handled by this clickable, which
                    // calls the same callback as the card.
                    Box(modifier = Modifier
                        .background(color, CircleShape)
                        .clip(CircleShape)
                        .clickable(
                            onClick = { onClickAskQuestion() }
                        ),
                        contentAlignment = Alignment.TopStart

                    ) {
                        // With a null content description, accessibility services do not read this
                        // icon aloud.
                        Icon(
                            painter = painterResource(id = ai.cynotro.app.feature.camera.R.drawable.ic_question_mark),
                            contentDescription = null,
                            tint = Color.White,
                        )
                    }
                }
                // Leaves a small gap between the header row and the message.
                Spacer(modifier = Modifier.height(CynotroSpacing.small))
                Text(
                    text = stringResource(R.string.solver_math_context_needed),
                    style = CynotroTextStyle.textSmall500,
                    color = CynotroColors.neutral400,
                )
            }
        }
    }
}

/**
 * Shows the card in a padded box, using the primary color and a callback that does nothing.
 */
@Preview
@Composable
fun ContextNeededCardPreview() {
    Box(
        modifier = Modifier.padding(CynotroSpacing.large),
        contentAlignment = Alignment.TopStart
    ) {
        ContextNeededCard(color = CynotroColors.primaryAzul, onClickAskQuestion = {})
    }
}
