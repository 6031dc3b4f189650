/*
 * Sends two crop-screen analytics events to Amplitude: one when the screen is viewed and one when
 * its CTA is clicked. Each event's properties are the plan properties plus the lens, and each
 * property map is logged at debug level before it is tracked.
 */
package ai.cynotro.app.feature.camera.ui.crop.analytics

import ai.cynotro.app.core.model.domain.PlanInfo
import ai.cynotro.app.feature.camera.ui.solution.analytics.toProperties

import android.util.Log

import com.amplitude.android.Amplitude

import javax.inject.Inject

class CropAnalyticsHelper @Inject constructor(
    private val amplitude: Amplitude
) {

    fun trackCropScreenViewed(
        planInfo: PlanInfo,
        lens: String,
    ) {
        val params = planInfo.toProperties().apply {
            put("lens", lens)
        }

        Log.d(TAG, "trackCropScreenViewed: $params")
        amplitude.track(
            eventType = CROP_SCREEN_VIEWED_EVENT,
            eventProperties = params
        )
    }

    fun trackCropScreenCtaClicked(
        planInfo: PlanInfo,
        lens: String,
        additionalInstructions: String?,
    ) {
        val params = planInfo.toProperties().apply {
            put("lens", lens)

            // A null instruction leaves the key out rather than sending a null value, while an
            // empty string is still sent.
            if (additionalInstructions != null) {
                put("additionalInstructions", additionalInstructions)
            }
        }

        Log.d(TAG, "trackCropScreenCtaClicked: $params")
        amplitude.track(
            eventType = CROP_SCREEN_CTA_CLICKED_EVENT,
            eventProperties = params
        )
    }

    /**
     * These strings are the event names Amplitude records, so renaming them starts a new event
     * series.
     */
    companion object {
        const val TAG = "CROP_ANALYTICS_HELPER_TAG"

        const val CROP_SCREEN_VIEWED_EVENT = "crop_screen_viewed"
        const val CROP_SCREEN_CTA_CLICKED_EVENT = "crop_screen_cta_clicked"
    }

}
