/*
 * Pairs the RevenueCat customer record with a flag for past subscriptions.
 */
package ai.cynotro.app.feature.paywall.domain.usecase

import com.revenuecat.purchases.CustomerInfo

data class CynotroCustomerInfo(val hasHadSubscription: Boolean, val revcatCustomerInfo: CustomerInfo)
