/*
 * Turns callback-based RevenueCat SDK calls into suspend functions with suspendCoroutine. Each
 * call resumes with the SDK result on success, or throws RevenuecatServiceException on error.
 * Every method goes through Purchases.sharedInstance, so the SDK must be configured before any of
 * them runs. Each callback path resumes the continuation exactly once, because a second resume
 * throws IllegalStateException.
 */
package ai.cynotro.app.data.remote.service

import android.app.Activity
import android.content.Context
import android.util.Log
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.logInWith
import com.revenuecat.purchases.purchaseWith
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class RevenuecatService @Inject constructor(
    @ApplicationContext private val context: Context
) {
    companion object {
        const val TAG = "REVENUECAT_SERVICE"
    }

    /**
     * Looks up the offering by ID in the fetched offerings. If the offering or its
     * availablePackages is null, the call fails; for example, a missing "premium" gives "Offering
     * ID premium not found".
     */
    suspend fun getProducts(offeringId: String): List<Package> =
        suspendCoroutine {
            Purchases.sharedInstance.getOfferingsWith(
                onError = { error ->
                    Log.e(TAG, error.message)
                    it.resumeWithException(RevenuecatServiceException("Failed to fetch subscription products from RevenueCat.", null, error))
                },
                onSuccess = { offerings ->
                    offerings[offeringId]?.availablePackages?.let { products ->
                        it.resume(products)
                        // Stops the success callback here so the not-found path below does not
                        // resume the continuation a second time.
                        return@getOfferingsWith
                    }

                    val message = "Offering ID $offeringId not found"
                    Log.e(TAG, message)
                    it.resumeWithException(RevenuecatServiceException(message, null, null))
                }
            )
        }

    /**
     * Suspends until the SDK returns the current customer's info. SDK errors are wrapped in
     * RevenuecatServiceException with a fixed message.
     */
    suspend fun getCustomerInfo(): CustomerInfo =
        suspendCoroutine {
            Purchases.sharedInstance.getCustomerInfoWith(
                onError = { error ->
                    Log.e(TAG, error.message)
                    it.resumeWithException(RevenuecatServiceException("Failed to fetch customer info.", null, error))
                },
                onSuccess = { customerInfo ->
                    it.resume(customerInfo)
                }
            )
        }

    /**
     * Returns true if the user purchased a product, false otherwise.
     */
    suspend fun purchase(revcatPackage: Package, activity: Activity): Boolean =
        suspendCoroutine {
            // The Activity passed into PurchaseParams hosts the store's purchase UI.
            Purchases.sharedInstance.purchaseWith(
                purchaseParams = PurchaseParams.Builder(activity, revcatPackage).build(),
                onError = { error, userCancelled ->
                    if (userCancelled) {
                        Log.d(TAG, "User cancelled purchase.")
                        // A cancelled purchase returns false instead of throwing, so callers can
                        // tell cancellation apart from real failures.
                        it.resume(false)
                        // Skips the error path below, which would otherwise resume the
                        // continuation again with an exception.
                        return@purchaseWith
                    }

                    Log.e(TAG, error.message)
                    it.resumeWithException(RevenuecatServiceException("Failed to purchase subscription.", null, error))
                },
                onSuccess = { transaction, customerInfo ->
                    val productIds = transaction?.productIds ?: ""
                    val activeEntitlements = customerInfo.entitlements.active
                    Log.e(TAG, "Purchase successful ${productIds}, $activeEntitlements.")
                    it.resume(true)
                }
            )
        }

    /**
     * Resolves to Unit once the SDK's app user ID matches userId, or throws on login failure.
     */
    suspend fun login(userId: String) =
        suspendCoroutine {
            // Check if already logged in
            if (Purchases.sharedInstance.appUserID == userId) {
                it.resume(Unit)
                // Resumes at once without calling logInWith when the user is already current. The
                // return ends the block so that no second resume happens.
                return@suspendCoroutine
            }

            // The created flag and the active entitlements are only logged; success always
            // resolves to Unit.
            Purchases.sharedInstance.logInWith(
                appUserID = userId,
                onError = { error ->
                    Log.e(TAG, error.message)
                    it.resumeWithException(RevenuecatServiceException("RevenueCat login failed $userId.", null, error))
                },
                onSuccess = { customerInfo, created ->
                    val activeEntitlements = customerInfo.entitlements.active
                    Log.d(TAG, "RevenueCat login successful $userId, $activeEntitlements, $created.")
                    it.resume(Unit)
                }
            )
        }
}
