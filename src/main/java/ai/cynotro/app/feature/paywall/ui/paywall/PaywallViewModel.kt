/*
 * Drives a paywall screen: on creation it launches separate coroutines that load customer info, a
 * price-sorted product list and plan info, and it reports a paywall view. Customer info and
 * products are kept in private fields and merged into the view state by updateProductsState, which
 * each loader and each plan selection calls, so the state reflects whatever has arrived so far. A
 * purchase goes through a guard flag, marks success in state, then refreshes the subscription,
 * identifies the user again and sends an Adjust event. Analytics calls pass the current planInfo
 * and the source read from the navigation route.
 */
package ai.cynotro.app.feature.paywall.ui.paywall

import ai.cynotro.app.core.analytics.IdentifyUserAnalyticsHelper
import ai.cynotro.app.core.model.domain.PlanInfo
import ai.cynotro.app.core.utilities.base.ScreenBaseViewModel
import ai.cynotro.app.core.utilities.navigation.PaywallSource
import ai.cynotro.app.data.usecase.GetPlanInfoUseCase
import ai.cynotro.app.feature.paywall.domain.usecase.GetCustomerInfoUseCase
import ai.cynotro.app.feature.paywall.domain.usecase.GetProductsUseCase
import ai.cynotro.app.feature.paywall.domain.usecase.PurchaseSubscriptionUseCase
import ai.cynotro.app.feature.paywall.domain.usecase.RefreshSubscriptionUseCase
import ai.cynotro.app.feature.paywall.domain.usecase.CynotroCustomerInfo
import ai.cynotro.app.feature.paywall.domain.usecase.CynotroProduct
import ai.cynotro.app.feature.paywall.domain.usecase.CynotroProductPeriod
import ai.cynotro.app.feature.paywall.navigation.PaywallRoutes
import android.app.Activity
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class PaywallViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getCustomerInfoUseCase: GetCustomerInfoUseCase,
    private val getProductsUseCase: GetProductsUseCase,
    private val getPlanInfoUseCase: GetPlanInfoUseCase,
    private val purchaseSubscriptionUseCase: PurchaseSubscriptionUseCase,
    private val refreshSubscriptionUseCase: RefreshSubscriptionUseCase,
    private val paywallAnalyticsHelper: PaywallAnalyticsHelper,
    private val identifyUserAnalyticsHelper: IdentifyUserAnalyticsHelper
) : ScreenBaseViewModel<PaywallViewState>(), DefaultLifecycleObserver {
    /**
     * Null until fetchCustomerInfo succeeds; while null, updateProductsState treats the user as
     * never subscribed, so a trial can be shown.
     */
    private var customerInfo: CynotroCustomerInfo? = null
    /**
     * Set before the purchase coroutine starts, so a second tap while the billing flow is open
     * returns early.
     */
    private var isPurchasing = false
    /**
     * Lazy, so the route is decoded from SavedStateHandle only on first use; a route without a
     * source counts as hamburger.
     */
    private val paywallSource: PaywallSource by lazy {
        val paywallRoute = savedStateHandle.toRoute<PaywallRoutes.PaywallRoute>()
        paywallRoute.source ?: PaywallSource.hamburger
    }

    private var products: List<CynotroProduct> = emptyList()
    private var planInfo: PlanInfo = PlanInfo.EMPTY

    init {
        fetchCustomerInfo()
        fetchProducts()
        fetchPlanInfo()
        trackPaywallViewed()
    }

    override fun defaultViewState(): PaywallViewState = PaywallViewState()

    private fun fetchCustomerInfo() {
        viewModelScope.launch {
            try {
                customerInfo = getCustomerInfoUseCase.build()
                updateProductsState()
            } catch (e: Exception) {
                Log.d("PAYWALL_VIEWMODEL", "Failed to fetch customer info $e")
            }
        }
    }

    private fun fetchProducts() {
        viewModelScope.launch {
            // Retry up to 10 times, one second apart, until products are loaded
            var attempts = 0
            // An empty but successful result counts as a miss and is retried; a non-empty list
            // ends the loop. Example: two failures then a success gives 3 attempts and about 3
            // seconds.
            while (products.isEmpty() && attempts < 10) {
                attempts++
                try {
                    products = getProductsUseCase
                        .build()
                        .sortedBy { it.priceMicros }
                    updateProductsState()
                } catch (e: Exception) {
                    Log.d("PAYWALL_VIEWMODEL", "Failed to fetch products $e")
                }
                delay(1000)
            }
        }
    }

    private fun updateProductsState() {
        // Keeps the current selection if it is still in the list, otherwise falls back to the last
        // product. Example: monthly at 4.99 and annual at 39.99 with nothing selected gives
        // annual.
        val nextSelectedProduct =
            products.firstOrNull { it.identifier == viewState.value.selectedPlanId }
                ?: products.lastOrNull()
        val hadSubscriptionBefore = customerInfo?.hasHadSubscription == true

        updateState { state ->
            state.copy(
                products = this@PaywallViewModel.products,
                selectedPlanId = nextSelectedProduct?.identifier,
                monthlyPlan = this@PaywallViewModel.products.firstOrNull { it.period == CynotroProductPeriod.MONTHLY },
                annualPlan = this@PaywallViewModel.products.firstOrNull { it.period == CynotroProductPeriod.ANNUAL },
                trialDays = if (hadSubscriptionBefore || nextSelectedProduct == null) {
                    null
                } else {
                    nextSelectedProduct.trialDays
                }
            )
        }
    }

    private fun fetchPlanInfo() {
        viewModelScope.launch {
            // Only the first emission is stored; later emissions are ignored.
            planInfo = getPlanInfoUseCase.build().first()
        }
    }

    fun onPlanSelected(plan: String) {
        updateState {
            it.copy(
                selectedPlanId = plan
            )
        }
        // Recomputes trialDays for the new plan; an id not found in products is replaced by the
        // last product.
        updateProductsState()
    }

    fun purchase(product: CynotroProduct, activity: Activity) {
        if (isPurchasing) {
            return
        }

        isPurchasing = true
        viewModelScope.launch {
            try {
                val purchaseResult = purchaseSubscriptionUseCase.build(product, activity)
                isPurchasing = false
                Log.d("PAYWALL_VIEWMODEL", "Purchase result $purchaseResult")
                // A false result leaves the state unchanged and shows no error.
                if (purchaseResult) {
                    // Shown before the refresh so the screen shows the success view while the
                    // subscription is reloaded.
                    updateState { it.copy(isPurchased = true) }
                    refreshSubscriptionUseCase.build()
                    identifyUserAnalyticsHelper.identifyUser()
                    trackPurchaseAdjust()
                }
            } catch (e: Exception) {
                Log.d("PAYWALL_VIEWMODEL", "Failed to purchase info $e")
                updateState {
                    it.copy(error = "Oops, an error occurred. Failed to subscribe. Try again.")
                }
            }
            // Runs after both the success and the failure path, so the guard is cleared in every
            // case.
            isPurchasing = false
        }
    }

    fun onErrorDialogDismissed() {
        updateState {
            it.copy(
                error = ""
            )
        }
    }

    private fun trackPurchaseAdjust() {
        val adjustPurchaseEvent = AdjustEvent("ADJUST_PURCHASE_EVENT_TOKEN")
        Adjust.trackEvent(adjustPurchaseEvent)
    }

    private fun trackPaywallViewed() {
        // Sends whatever planInfo holds at this moment; when called from init, fetchPlanInfo may
        // not have stored a value yet.
        paywallAnalyticsHelper.trackPaywallViewed(planInfo, paywallSource)
    }

    fun trackPaywallCtaClicked() {
        paywallAnalyticsHelper.trackPaywallCtaClicked(planInfo, paywallSource)
    }

    fun trackPaywallClose() {
        // Unlike the view and CTA events, the close event is sent without the paywall source.
        paywallAnalyticsHelper.trackPaywallCloseButtonClicked(planInfo)
    }

    companion object {
        const val TAG = "PAYWALL_VIEWMODEL"
    }
}
