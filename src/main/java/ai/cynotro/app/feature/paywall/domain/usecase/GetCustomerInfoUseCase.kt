/*
 * Fetches the RevenueCat customer record and wraps it with a flag telling whether the customer has
 * ever had a subscription.
 */
package ai.cynotro.app.feature.paywall.domain.usecase

import ai.cynotro.app.data.remote.service.RevenuecatService
import javax.inject.Inject

class GetCustomerInfoUseCase @Inject constructor(
    private val revenuecat: RevenuecatService,
) {

    suspend fun build(): CynotroCustomerInfo {
        val revcatCustomerInfo = revenuecat.getCustomerInfo()
        // True as soon as any product appears in the expiration-date map; an empty map gives
        // false.
        val hasHadSubscription = revcatCustomerInfo.allExpirationDatesByProduct.isNotEmpty()
        return CynotroCustomerInfo(
            hasHadSubscription = hasHadSubscription,
            revcatCustomerInfo = revcatCustomerInfo
        )
    }
}
