// Stands in for RevenueCat's backend, the REST API (/v1) its SDK calls, reached through the SDK's
// proxy URL: the paywall's offering "unlimited_v3" (a monthly and an annual plan of the stand-in Play
// Store's subscription, PlayBillingService), log in, and customer info without any entitlement.
// Nothing here grants a paid plan.
package ai.cynotro.stub

import java.net.URLDecoder
import java.time.Instant
import mockwebserver3.MockResponse
import mockwebserver3.RecordedRequest

class RevenueCatBackend {
    private val firstSeen = mutableMapOf<String, String>()

    fun handle(request: RecordedRequest): MockResponse = synchronized(this) {
        val path = URLDecoder.decode(request.url.encodedPath.removePrefix("/v1"), "UTF-8")
        when {
            path == "/subscribers/identify" && request.method == "POST" -> {
                val userId = request.jsonBody().str("new_app_user_id") ?: return jsonResponse(400, obj("message" to "new_app_user_id"))
                val created = userId !in firstSeen
                jsonResponse(if (created) 201 else 200, customerInfo(userId))
            }
            path.endsWith("/offerings") -> jsonResponse(200, OFFERINGS)
            path.startsWith("/subscribers/") && request.method == "GET" -> jsonResponse(200, customerInfo(path.removePrefix("/subscribers/")))
            else -> jsonResponse(404, obj("code" to 7259, "message" to "Not found"))
        }
    }

    private fun customerInfo(userId: String) = obj(
        "request_date" to Instant.now().toString(),
        "subscriber" to obj(
            "original_app_user_id" to userId,
            "first_seen" to firstSeen.getOrPut(userId) { Instant.now().toString() },
            "entitlements" to emptyMap<String, Any>(), "subscriptions" to emptyMap<String, Any>(),
            "non_subscriptions" to emptyMap<String, Any>(),
        ),
    )

    companion object {
        private fun plan(identifier: String, basePlan: String) = mapOf("identifier" to identifier,
            "platform_product_identifier" to PlayBillingService.PRODUCT_ID, "platform_product_plan_identifier" to basePlan)

        private val OFFERINGS = obj("current_offering_id" to "unlimited_v3", "offerings" to listOf(mapOf(
            "identifier" to "unlimited_v3", "description" to "Unlimited snaps and messages",
            "packages" to listOf(plan("\$rc_monthly", "monthly"), plan("\$rc_annual", "annual")),
        )))
    }
}
