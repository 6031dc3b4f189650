/*
 * Renders a paywall step that compares a free tier with a "Power" tier in a three-column table,
 * with a call-to-action button pinned below it. Each column calls getMultiStepPaywallFeatures() on
 * its own and emits one PaywallTableCell per item, so rows line up only because every call returns
 * items in the same order. An item with a null title acts as the header row. Other items fill
 * their tier cells with a description text or a check icon. The button only forwards clicks to the
 * caller's callback.
 */
package ai.cynotro.app.feature.paywall.ui.paywall.multisteppaywall.view.steps

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryGradientTextButton
import ai.cynotro.app.feature.paywall.ui.paywall.getBorderStroke
import ai.cynotro.app.feature.paywall.ui.paywall.multisteppaywall.model.getMultiStepPaywallFeatures
import ai.cynotro.app.feature.paywall.ui.paywall.multisteppaywall.view.PaywallTableCell

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Preview on a fixed small-screen device with zero trial days, a "$" currency and a no-op click
 * handler.
 */
@Preview(device = "id:Nexus 5")
@Composable
fun LearnFasterStepPreview() = LearnFasterStep(0, "$") {}

/**
 * Lays out the comparison table and the button; trialDays and currencyCode are accepted from the
 * caller, and the only output is the onClickCta call when the button is pressed.
 */
@Composable
fun LearnFasterStep(
    trialDays: Int?,
    currencyCode: String,
    onClickCta: () -> Unit,
) {

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxSize(),
    ) {
        // weight(1f) gives this column all the height the button does not take, which keeps the
        // button at the bottom of the screen whatever the table height.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = CynotroSpacing.large),
        ) {
            // Fixed top gap in dp, unlike the theme spacing tokens used for the other gaps.
            Spacer(Modifier.height(80.dp))
            // "Power Cynotro" is passed as the format argument, so the translated string must
            // contain exactly one placeholder for it.
            Text(
                stringResource(R.string.paywall_fs_go_power_cynotro_learn_faster_get_a, "Power Cynotro"),
                style = CynotroTextStyle.heading1.copy(
                    brush = CynotroColors.primaryYellowGradient,
                    fontWeight = FontWeight.W900,
                    lineHeight = 34.sp,
                ),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(CynotroSpacing.extraLarge)
            )

            Spacer(Modifier.height(CynotroSpacing.extraExtraExtraLarge))

            Column(
                Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start
            ) {
                // The three child columns are built side by side, and row i of the table is the
                // i-th cell of each column, not a real row.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = CynotroSpacing.large)
                ) {
                    // Feature titles
                    Column(
                        Modifier
                            .width(IntrinsicSize.Max)
                            .weight(1f),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // A null title yields an empty string, so the header item still emits a
                        // blank cell here that lines up with the "Free" and "Power" header cells.
                        getMultiStepPaywallFeatures().forEach { item ->
                            PaywallTableCell(horizontalAlignment = Alignment.Start) {
                                Text(
                                    text = item.title?.let { stringResource(it) } ?: "",
                                    style = CynotroTextStyle.textExtraSmall500
                                )
                            }
                        }
                        // Each column ends with the same trailing spacer, so the three columns end
                        // at the same offset below their last cells.
                        Spacer(Modifier.height(CynotroSpacing.large))
                    }


                    // Free tier
                    Column(
                        Modifier
                            .width(IntrinsicSize.Max),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        getMultiStepPaywallFeatures().forEach { item ->
                            PaywallTableCell {
                                // Inside with(item), title, freeDescription and isFree resolve to
                                // the item's properties.
                                with(item) {
                                    // Branch order matters: a null title wins even if descriptions
                                    // are set, and a non-empty description wins over the check
                                    // icon.
                                    when {
                                        // Header row. The extra top padding pushes the label down
                                        // from the column's top edge.
                                        title == null -> {
                                            Text(
                                                text = "Free",
                                                style = CynotroTextStyle.textMedium700,
                                                modifier = Modifier
                                                    .padding(horizontal = CynotroSpacing.large)
                                                    .padding(top = CynotroSpacing.large)
                                            )
                                        }

                                        freeDescription.isNotEmpty() -> {
                                            Text(
                                                text = freeDescription,
                                                style = CynotroTextStyle.textMedium700,
                                                modifier = Modifier
                                                    .padding(horizontal = CynotroSpacing.large)
                                            )
                                        }

                                        else -> {
                                            // Here isFree decides between a check and an empty
                                            // cell. For example, an item with a title, an empty
                                            // freeDescription and isFree false leaves this cell
                                            // blank, while the Power column still draws a check
                                            // for it.
                                            if (item.isFree) {
                                                // The neutral500 tint repaints the gradient drawable
                                                // in one flat color, in contrast to the Power
                                                // column's untinted icon.
                                                Icon(
                                                    imageVector = ImageVector.vectorResource(ai.cynotro.app.feature.paywall.R.drawable.ic_check_gradient),
                                                    contentDescription = null,
                                                    tint = CynotroColors.neutral500
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        Spacer(Modifier.height(CynotroSpacing.large))
                    }

                    // Power tier, highlighted with a border and gradient background
                    Column(
                        Modifier
                            .width(IntrinsicSize.Max)
                            .border(
                                getBorderStroke(),
                                shape = CynotroShapes.largeRoundedCorner
                            )
                            .clip(CynotroShapes.largeRoundedCorner)
                            .background(
                                Brush.verticalGradient(
                                    listOf(
                                        Color(0xFFFC5656).copy(alpha = 0f),
                                        Color(0xFFFFC800).copy(alpha = 0.1f),
                                        Color(0xFFFFC800).copy(alpha = 0.2f),
                                        Color(0xFFFC5656).copy(alpha = 0.2f),
                                    )
                                )
                            ),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Same item order as the other two columns. Adding, removing or reordering
                        // items therefore shifts all three columns together.
                        getMultiStepPaywallFeatures().forEach { item ->
                            PaywallTableCell {
                                with(item) {
                                    when {
                                        title == null -> {
                                            // The header label is wrapped in a Row with small
                                            // horizontal padding, while description cells use
                                            // large padding.
                                            Row(
                                                horizontalArrangement = Arrangement.Start,
                                                verticalAlignment = Alignment.CenterVertically,
                                                modifier = Modifier
                                                    .padding(
                                                        horizontal = CynotroSpacing.small
                                                    )
                                                    .padding(top = CynotroSpacing.large)
                                            ) {
                                                // The "Power" label and the Power descriptions take
                                                // the primary yellow gradient brush, matching the
                                                // heading's style.
                                                Text(
                                                    text = "Power",
                                                    style = CynotroTextStyle.textMedium700.copy(
                                                        brush = CynotroColors.primaryYellowGradient
                                                    ),
                                                )
                                            }
                                        }

                                        // powerDescription is checked separately from
                                        // freeDescription, so a row can show text in one tier and
                                        // an icon in the other.
                                        powerDescription.isNotEmpty() -> {
                                            Text(
                                                text = powerDescription,
                                                style = CynotroTextStyle.textMedium700.copy(
                                                    brush = CynotroColors.primaryYellowGradient
                                                ),
                                                modifier = Modifier
                                                    .padding(horizontal = CynotroSpacing.large)
                                            )
                                        }

                                        else -> {
                                            // Unlike the Free column, this branch has no
                                            // isFree-style check, so every titled item without a
                                            // powerDescription shows a check. Color.Unspecified
                                            // keeps the drawable's own gradient colors.
                                            Icon(
                                                modifier = Modifier
                                                    .size(24.dp),
                                                imageVector = ImageVector.vectorResource(ai.cynotro.app.feature.paywall.R.drawable.ic_check_gradient),
                                                tint = Color.Unspecified,
                                                contentDescription = null
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        // Inside the bordered column this spacer gives bottom room, so the last
                        // cell does not touch the rounded border.
                        Spacer(Modifier.height(CynotroSpacing.large))

                    }
                }
            }
        }

        // The button text is a literal rather than a string resource, unlike the heading.
        PrimaryGradientTextButton(
            text = "Go Power Cynotro",
            gradient = CynotroColors.primaryGradient,
            onClick = { onClickCta() },
            shadeColor = CynotroColors.shadeRed,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CynotroSpacing.extraExtraLarge)
                .padding(bottom = CynotroSpacing.extraLarge)
        )
    }
}
