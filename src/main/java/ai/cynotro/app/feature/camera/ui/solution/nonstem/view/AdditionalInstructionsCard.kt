/*
 * Draws a white, rounded card inside a drop-shadow wrapper. The card shows a localized heading
 * above an instruction string that the caller supplies. A preview function renders the card with
 * sample text so it can be seen in the IDE.
 */
package ai.cynotro.app.feature.camera.ui.solution.nonstem.view

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.card.DropShadowCard
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer

@Composable
internal fun AdditionalInstructionCard(
    additionalInstruction: String,
    modifier: Modifier = Modifier,
) {
    DropShadowCard {
        // The caller's modifier is applied to this inner Card and not to DropShadowCard, so any
        // size or padding passed in applies inside the shadow wrapper.
        Card(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = CynotroSpacing.none),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // The two padding calls add up: the vertical padding comes first, then the
                // horizontal padding. The start inset (extraLarge) is wider than the end inset
                // (large).
                Column(
                    modifier = Modifier
                        .padding(vertical = CynotroSpacing.large)
                        .padding(
                            start = CynotroSpacing.extraLarge,
                            end = CynotroSpacing.large
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The heading text comes from a string resource, so it follows the device
                    // locale. Its text style is smaller than the one used for the instruction
                    // below it.
                    Text(
                        text = stringResource(R.string.solver_note),
                        modifier = Modifier,
                        color = CynotroColors.neutral400,
                        style = CynotroTextStyle.textSmall500
                    )

                    Spacer(modifier = Modifier.height(CynotroSpacing.small))

                    // The instruction is shown exactly as passed and has no maxLines, so long text
                    // wraps and makes the card taller.
                    Text(
                        text = additionalInstruction,
                        modifier = Modifier,
                        color = CynotroColors.lightBlack,
                        style = CynotroTextStyle.textMedium500
                    )
                }
            }
        }
    }
}


@Preview
@Composable
fun AdditionalInstructionPreview() {
    // Only the required text is passed here, so the preview uses the default Modifier.
    AdditionalInstructionCard(
        additionalInstruction = "Solve it!"
    )
}
