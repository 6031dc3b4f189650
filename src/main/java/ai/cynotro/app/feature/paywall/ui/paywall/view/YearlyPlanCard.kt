/*
 * Renders a selectable yearly subscription option: a discount chip above the annual price with a
 * per-year suffix, plus a free-trial label when the product has trial days. The caller passes in
 * the selection state, which only switches colors between highlighted and neutral. Taps go out
 * through PlanCard's onClick, so the caller decides which card is selected and recomposes with the
 * new state.
 */
package ai.cynotro.app.feature.paywall.ui.paywall.view

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.feature.paywall.domain.usecase.CynotroProduct
import ai.cynotro.app.feature.paywall.domain.usecase.CynotroProductPeriod
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun YearlyPlanCard(
    annualPlan: CynotroProduct,
    isSelected: Boolean,
    trialDays: Int?,
    onClick: () -> Unit,
) {
    Box {
        // PlanCard draws the card frame and handles the click; everything inside the trailing
        // lambda is its content.
        PlanCard(
            isSelected = isSelected,
            onClick = onClick,
            modifier = Modifier.padding(top = CynotroSpacing.small),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically, ) {
                    // weight(1f) gives the price column all width left over after the trial label,
                    // which pushes the label to the row's end; without it the label would sit
                    // directly after the price.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        SaveChip(isSelected = isSelected)


                        Spacer(modifier = Modifier.height(CynotroSpacing.large))

                        // The price arrives already formatted from the product, so a
                        // priceFormatted of "$59.99" shows as "$59.99" followed by the localized
                        // per-year text.
                        Text(
                            "${annualPlan.priceFormatted} ${stringResource(R.string.paywall_per_per_year)}",
                            color = CynotroColors.primaryTextColor,
                            style = CynotroTextStyle.textLarge700.copy(
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Black
                            )
                        )
                    }
                    // The label depends on the product's own trialDays, so it appears for any
                    // non-null value, including zero, and its text carries no day count.
                    if (annualPlan.trialDays != null) {
                        Text(
                            text = stringResource(R.string.paywall_weekly_free_trial),
                            color = if (isSelected) CynotroColors.pink else CynotroColors.neutral400,
                            style = CynotroTextStyle.textExtraSmall700
                        )
                    }
                }
            }
        }

    }
}

@Composable
private fun SaveChip(isSelected: Boolean) {
    // When selected, the fill is a top-to-bottom gradient between two accent colors; when
    // unselected, both stops are the same neutral, so the fill looks flat.
    Box(
        modifier = Modifier
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        if (isSelected) Color(0xFFFFC700) else CynotroColors.neutral200,
                        if (isSelected) Color(0xFFF653A2) else CynotroColors.neutral200
                    ),
                ),
                shape = RoundedCornerShape(16.dp)
            )
    ) {
        // The discount text is a fixed literal and is not calculated from the product's prices.
        Text(
            text = "50% OFF",
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
            color =  if (isSelected) Color.White else CynotroColors.neutral400,
            style = CynotroTextStyle.textExtraSmall700
        )
    }
}

@Preview
@Composable
private fun YearlyPlanCardPreview() {

    // The preview product has seven trial days, so the trial label renders, and isSelected is
    // true, so the gradient chip and the pink label appear.
    YearlyPlanCard(
        annualPlan = CynotroProduct("0", CynotroProductPeriod.WEEKLY, 199,"$59.99", "$4.99 / mo", "", 7, null),
        isSelected = true,
        trialDays = 3,
        onClick = {},
    )
}
