/*
 * Reports three paywall events to Amplitude: paywall viewed, CTA clicked and close button clicked.
 * Each track method starts from the plan property map built by PlanInfo.toProperties, adds its own
 * keys, and passes the map to amplitude.track under one of the event name constants. The helper
 * keeps no state besides the injected Amplitude client, so its methods can be called in any order.
 */
package ai.cynotro.app.feature.paywall.ui.paywall

import ai.cynotro.app.core.model.domain.PlanInfo
import ai.cynotro.app.core.utilities.navigation.PaywallSource
import android.util.Log
import com.amplitude.android.Amplitude
import javax.inject.Inject

class PaywallAnalyticsHelper @Inject constructor(
    private val amplitude: Amplitude
) {
    companion object {
        const val PAYWALL_VIEWED_EVENT = "paywall_viewed"
        const val PAYWALL_CTA_CLICKED_EVENT = "paywall_cta_clicked"
        const val PAYWALL_CLOSE_BUTTON_CLICKED_EVENT = "paywall_close_button_clicked"
        const val TAG = "PAYWALL_ANALYTICS_HELPER"
    }

    fun trackPaywallCloseButtonClicked(
        planInfo: PlanInfo
    ) {
        // The close event carries only the plan properties, with no source or product keys.
        val properties = planInfo.toProperties()
        amplitude.track(
            eventType = PAYWALL_CLOSE_BUTTON_CLICKED_EVENT,
            eventProperties = properties
        )

    }

    fun trackPaywallViewed(
        planInfo: PlanInfo,
        source: PaywallSource
    ) {
        val properties = planInfo.toProperties().apply {
            put("source", source.name)
        }

        Log.d(TAG, "trackPaywallViewed: $properties")

        amplitude.track(
            eventType = PAYWALL_VIEWED_EVENT,
            eventProperties = properties
        )
    }

    fun trackPaywallCtaClicked(
        planInfo: PlanInfo,
        source: PaywallSource,
        productId: String? = null,
        planPeriod: String? = null,
        promoCode: String? = null
    ) {
        val properties = planInfo.toProperties().apply {
            put("source", source.name)
            // Null optional arguments are left out of the map entirely rather than sent as
            // null-valued keys.
            productId?.let { put("productId", it) }
            planPeriod?.let { put("planPeriod", it) }
            promoCode?.let { put("promoCode", it) }
        }

        Log.d(TAG, "trackPaywallCtaClicked: $properties")
        amplitude.track(
            eventType = PAYWALL_CTA_CLICKED_EVENT,
            eventProperties = properties
        )
    }
}

/**
 * Builds a new mutable map on each call, so each tracking method can add its own keys without
 * affecting other events.
 */
fun PlanInfo.toProperties() = mutableMapOf<String, Any?>().apply {
    put("tier", userTier)
    put("planId", planId)
    put("planStatus", planStatus)
}
