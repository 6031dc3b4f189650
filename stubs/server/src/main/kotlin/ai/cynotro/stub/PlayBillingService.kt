// Stands in for the Google Play Store's billing service, the binder (interface
// com.android.vending.billing.IInAppBillingService) that Play Billing's BillingClient binds to, which
// no JVM host has: billing is supported, the product details of one subscription with a monthly and
// an annual plan (a week's free trial), no purchases owned, and every purchase refused, so the user
// stays unpaid. The host hands it to the app's bindService (AppTestRunner under Robolectric).
package ai.cynotro.stub

import android.os.Binder
import android.os.Bundle
import android.os.Parcel

class PlayBillingService : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code !in listOf(IS_BILLING_SUPPORTED_EXTRA_PARAMS, GET_BUY_INTENT_EXTRA_PARAMS, GET_PURCHASES_EXTRA_PARAMS,
                GET_PRODUCT_DETAILS_EXTRA_PARAMS) || reply == null) {
            return super.onTransact(code, data, reply, flags)
        }
        data.enforceInterface(DESCRIPTOR)
        data.readInt() // the billing API version
        data.readString() // the app's package
        val type = data.readString()
        reply.writeNoException()
        val answer = Bundle()
        when (code) {
            IS_BILLING_SUPPORTED_EXTRA_PARAMS -> return true.also { reply.writeInt(OK) }
            GET_PRODUCT_DETAILS_EXTRA_PARAMS -> {
                val ids = if (data.readInt() != 0) Bundle.CREATOR.createFromParcel(data).getStringArrayList("ITEM_ID_LIST") else null
                val details = if (type == "subs" && ids.orEmpty().contains(PRODUCT_ID)) arrayListOf(SUBSCRIPTION) else arrayListOf()
                answer.putInt(RESPONSE_CODE, OK)
                answer.putStringArrayList("DETAILS_LIST", details)
            }
            GET_PURCHASES_EXTRA_PARAMS -> {
                answer.putInt(RESPONSE_CODE, OK)
                listOf("INAPP_PURCHASE_ITEM_LIST", "INAPP_PURCHASE_DATA_LIST", "INAPP_DATA_SIGNATURE_LIST")
                    .forEach { answer.putStringArrayList(it, arrayListOf()) }
            }
            GET_BUY_INTENT_EXTRA_PARAMS -> {
                answer.putInt(RESPONSE_CODE, BILLING_UNAVAILABLE)
                answer.putString("DEBUG_MESSAGE", "The stand-in Play Store takes no payments.")
            }
        }
        reply.writeInt(1)
        answer.writeToParcel(reply, 0)
        return true
    }

    companion object {
        const val ACTION = "com.android.vending.billing.InAppBillingService.BIND"
        const val PLAY_STORE_PACKAGE = "com.android.vending"
        const val PRODUCT_ID = "cynotro_unlimited"
        private const val DESCRIPTOR = "com.android.vending.billing.IInAppBillingService"
        private const val RESPONSE_CODE = "RESPONSE_CODE"
        private const val OK = 0
        private const val BILLING_UNAVAILABLE = 3

        // Transaction codes: the methods' order in the billing service's interface.
        private const val GET_BUY_INTENT_EXTRA_PARAMS = 8
        private const val IS_BILLING_SUPPORTED_EXTRA_PARAMS = 10
        private const val GET_PURCHASES_EXTRA_PARAMS = 11
        private const val GET_PRODUCT_DETAILS_EXTRA_PARAMS = 901

        private fun phase(micros: Long, formatted: String, period: String, recurrence: Int, cycles: Int) = mapOf(
            "priceAmountMicros" to micros, "priceCurrencyCode" to "USD", "formattedPrice" to formatted,
            "billingPeriod" to period, "recurrenceMode" to recurrence, "billingCycleCount" to cycles,
        )

        private fun offer(basePlan: String, offerId: String?, vararg phases: Map<String, Any>) = mapOf(
            "basePlanId" to basePlan, "offerIdToken" to "$basePlan:${offerId ?: "base"}",
            "pricingPhases" to phases.toList(), "offerTags" to emptyList<String>(),
        ) + listOfNotNull(offerId?.let { "offerId" to it })

        private val monthly = phase(9_990_000, "$9.99", "P1M", 1, 0)
        private val annual = phase(59_990_000, "$59.99", "P1Y", 1, 0)

        /** The subscription's product details, in the JSON the store hands to BillingClient. */
        private val SUBSCRIPTION = json(mapOf(
            "productId" to PRODUCT_ID, "type" to "subs", "title" to "Unlimited (Cynotro)", "name" to "Unlimited",
            "description" to "Unlimited snaps and messages", "skuDetailsToken" to "stand-in",
            "subscriptionOfferDetails" to listOf(
                offer("monthly", null, monthly),
                offer("annual", null, annual),
                offer("annual", "free-week", phase(0, "Free", "P1W", 2, 1), annual),
            ),
        )).toString()
    }
}
