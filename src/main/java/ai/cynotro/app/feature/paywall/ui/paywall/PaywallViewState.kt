/*
 * Immutable paywall screen state. Every field has a default, so a bare instance has no products or
 * plans, no selection, no trial, no purchase and no error.
 */
package ai.cynotro.app.feature.paywall.ui.paywall

import ai.cynotro.app.core.utilities.viewstate.ViewState
import ai.cynotro.app.feature.paywall.domain.usecase.CynotroProduct

data class PaywallViewState(
    val products: List<CynotroProduct> = emptyList(),
    val monthlyPlan: CynotroProduct? = null,
    val annualPlan: CynotroProduct? = null,
    val selectedPlanId: String? = null,
    val trialDays: Int? = null,
    val isPurchased: Boolean = false,
    val error: String? = null,
) : ViewState
