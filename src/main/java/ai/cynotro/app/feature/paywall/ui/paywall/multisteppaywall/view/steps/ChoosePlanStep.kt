/*
 * Renders the plan-selection step of a multi-step paywall from a PaywallViewState, or a success
 * view once the state reports a purchase. A weighted, scrolling column holds the heading and the
 * yearly and monthly plan cards. The terms text, privacy row and CTA button sit below it, outside
 * the scroll, so they stay pinned at the bottom. Card clicks only report a plan identifier through
 * onPlanSelected. The highlighted card and the product handed to onClickCta both follow whatever
 * selectedPlanId the next viewState carries.
 */
package ai.cynotro.app.feature.paywall.ui.paywall.multisteppaywall.view.steps

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.feature.paywall.domain.usecase.CynotroProduct
import ai.cynotro.app.feature.paywall.ui.paywall.EmptyProducts
import ai.cynotro.app.feature.paywall.ui.paywall.PaywallSuccessView
import ai.cynotro.app.feature.paywall.ui.paywall.PaywallViewState
import ai.cynotro.app.feature.paywall.ui.paywall.view.CtaButton
import ai.cynotro.app.feature.paywall.ui.paywall.view.MonthlyPlanCard
import ai.cynotro.app.feature.paywall.ui.paywall.view.TermsAndPrivacyRow
import ai.cynotro.app.feature.paywall.ui.paywall.view.TermsExplanation
import ai.cynotro.app.feature.paywall.ui.paywall.view.YearlyPlanCard
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Keeps no state of its own beyond the scroll position. Everything shown comes from viewState, and
 * user actions leave only through the three callbacks.
 */
@Composable
fun ChoosePlanStep(
    viewState: PaywallViewState,
    onClickCta: (CynotroProduct) -> Unit,
    onPlanSelected: (String) -> Unit,
    onNavigateBack: () -> Unit,
) {
    val products = viewState.products
    val monthlyProduct = viewState.monthlyPlan
    val yearlyProduct = viewState.annualPlan
    val selectedPlanId = viewState.selectedPlanId
    val trialDays = viewState.trialDays
    val isPurchaseSuccess = viewState.isPurchased

    // Once isPurchased is true, the whole plan UI is replaced by PaywallSuccessView.
    // onNavigateBack is used only in that branch.
    if (!isPurchaseSuccess) {
        Column(modifier = Modifier.fillMaxSize()) {
            // weight(1f) gives this column the height left after the terms, privacy row and button
            // are measured, so only the heading and cards scroll.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(
                        rememberScrollState(),
                    ),
            ) {
                Spacer(modifier = Modifier.height(80.dp))
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {

                    // The string resource is formatted with the literal "Power Cynotro" as its
                    // argument, so that name is the same in every locale.
                    Text(
                        text = stringResource(R.string.paywall_fs_choose_a_plan_for_your_power_cynotro_subscription, "Power Cynotro"),
                        style = CynotroTextStyle.heading1.copy(
                            brush = CynotroColors.primaryYellowGradient,
                            fontWeight = FontWeight.W900,
                            lineHeight = 34.sp,
                        ),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = CynotroSpacing.extraExtraExtraLarge,
                            ),
                    )
                    Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraExtraLarge))
                    // Both cards appear only when the monthly and annual plans are both non-null.
                    // If either is missing, EmptyProducts is shown, even when the other plan
                    // exists.
                    if (monthlyProduct != null && yearlyProduct != null) {
                        // Each click lambda is remembered with the callback and the product as
                        // keys, so a new lambda is created only when one of them changes.
                        YearlyPlanCard(
                            annualPlan = yearlyProduct,
                            isSelected = selectedPlanId == yearlyProduct.identifier,
                            trialDays = trialDays,
                            onClick = remember(onPlanSelected, yearlyProduct) {
                                { onPlanSelected(yearlyProduct.identifier) }
                            },
                        )
                        Spacer(modifier = Modifier.height(CynotroSpacing.large))
                        MonthlyPlanCard(
                            monthlyPlan = monthlyProduct,
                            isSelected = selectedPlanId == monthlyProduct.identifier,
                            trialDays = trialDays,
                            onClick = remember(onPlanSelected, monthlyProduct) {
                                { onPlanSelected(monthlyProduct.identifier) }
                            },
                        )
                    } else {
                        EmptyProducts()
                    }
                    Spacer(
                        modifier = Modifier
                            .fillMaxHeight(),
                    )
                }
                Spacer(modifier = Modifier.height(85.dp))
            }

            // The selection is looked up in the full products list, not just the two plans.
            // selectedProduct is null when selectedPlanId is null or matches nothing, and
            // TermsExplanation receives that null as is.
            val selectedProduct = products.find { it.identifier == selectedPlanId }
            TermsExplanation(trialDays, selectedProduct)
            TermsAndPrivacyRow()
            Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))
            // The handler resolves the selected product from viewState at click time. If nothing
            // matches, the click does nothing. Keying remember on viewState builds a fresh lambda
            // for every new state, so it never reads an old selection.
            CtaButton(
                null,
                onClick = remember(viewState, onClickCta) {
                    {
                        val product = viewState.products.find { it.identifier == viewState.selectedPlanId }
                        if (product != null) {
                            onClickCta(product)
                        }
                    }
                },
            )
        }
    } else {
        PaywallSuccessView(onNavigateBack)
    }
}

@PreviewLightDark
@Composable
fun ChoosePlanStepPreview() {
    // With an empty product list and null plans, the preview shows the EmptyProducts branch, and
    // its CTA does nothing when clicked.
    val state = PaywallViewState(
        products = emptyList(),
        monthlyPlan = null,
        annualPlan = null,
        selectedPlanId = null,
        trialDays = 3,
        isPurchased = false,
        null,
    )
    ChoosePlanStep(
        viewState = state,
        onClickCta = {},
        onPlanSelected = {},
        onNavigateBack = {},
    )
}
