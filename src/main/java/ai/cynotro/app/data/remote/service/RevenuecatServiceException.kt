/*
 * Exception with a message and optional cause, thrown by the RevenueCat service calls.
 */
package ai.cynotro.app.data.remote.service

import com.revenuecat.purchases.PurchasesError

class RevenuecatServiceException(
    message: String,
    cause: Throwable? = null,
    revcatError: PurchasesError? = null
) : Exception(message, cause)
