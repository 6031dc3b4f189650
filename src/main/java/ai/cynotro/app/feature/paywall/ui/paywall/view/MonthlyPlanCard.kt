/*
 * Renders one selectable plan card inside the shared PlanCard, showing the product's formatted
 * price followed by a per-month label. When the product has trial days, a free-trial badge appears
 * beside the price, and its colour changes with selection. Selection and clicks are passed
 * straight through to PlanCard, which owns the card's selected look and tap handling.
 */
package ai.cynotro.app.feature.paywall.ui.paywall.view

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.feature.paywall.domain.usecase.CynotroProduct
import ai.cynotro.app.feature.paywall.domain.usecase.CynotroProductPeriod
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

@Composable
internal fun MonthlyPlanCard(
    monthlyPlan: CynotroProduct,
    isSelected: Boolean,
    trialDays: Int?,
    onClick: () -> Unit,
) = PlanCard(
    isSelected = isSelected,
    onClick = onClick,
    content = {
        // Row title
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Weight 1f makes the price fill the width left after the badge is measured, so a long
            // price wraps instead of pushing the badge off the row.
            Text(
                modifier = Modifier.weight(1f),
                text = "${monthlyPlan.priceFormatted} ${stringResource(R.string.paywall_per_month)}",
                style = CynotroTextStyle.textLarge700.copy(
                    fontWeight = FontWeight.W900,
                    fontSize = 20.sp,
                ),
                color = CynotroColors.primaryTextColor,
            )
            // The badge follows the product's own trialDays field: null hides it, and any non-null
            // value, 0 included, shows it.
            if (monthlyPlan.trialDays != null) {
                Text(
                    text = stringResource(R.string.paywall_weekly_free_trial),
                    color = if (isSelected) CynotroColors.pink else CynotroColors.neutral400,
                    style = CynotroTextStyle.textExtraSmall700,
                )
            }
        }
    },
)

/**
 * Preview shows the card in its selected state with a fixed sample product and a click handler
 * that does nothing.
 */
@Preview
@Composable
private fun MonthlyPlanCardPreview() {
    val monthlyPlan =
        CynotroProduct("0", CynotroProductPeriod.WEEKLY, 199, "$4.99", "$4.99 / mo", "", 7, null)
    MonthlyPlanCard(
        monthlyPlan,
        isSelected = true,
        trialDays = 3,
        onClick = { },
    )
}
