package ai.cynotro.app.feature.paywall.domain.usecase

import ai.cynotro.app.data.remote.service.RevenuecatService
import ai.cynotro.app.data.usecase.LoginToRevenuecatUseCase
import android.app.Activity
import javax.inject.Inject

/**
 * Purchases the package of the selected [CynotroProduct].
 * Delegates identity management to [LoginToRevenuecatUseCase] and SDK interaction to [RevenuecatService].
 */
class PurchaseSubscriptionUseCase @Inject constructor(
    private val revenuecat: RevenuecatService,
    private val loginToRevenuecatUseCase: LoginToRevenuecatUseCase,
) {
    /**
     * Returns false without purchasing when the product carries no package.
     */
    suspend fun build(product: CynotroProduct, activity: Activity): Boolean {
        // Login runs before the package check, so it happens even when false is returned.
        loginToRevenuecatUseCase.build()
        val revenuecatPackage = product.revcatPackage ?: return false
        return revenuecat.purchase(revenuecatPackage, activity)
    }

    companion object {
        const val TAG = "PURCHASE_SUBSCRIPTION_USE_CASE"
    }
}
