/*
 * Sends settings-screen analytics events to Amplitude, and each event carries the user's plan
 * properties from PlanInfo.toProperties(). The view model calls one method per user action, and
 * the constants below name the event types that Amplitude records.
 */
package ai.cynotro.app.feature.camera.ui.settings

import ai.cynotro.app.core.model.domain.PlanInfo
import ai.cynotro.app.feature.camera.ui.solution.analytics.toProperties
import android.util.Log
import com.amplitude.android.Amplitude
import javax.inject.Inject

class SettingsAnalyticsHelper @Inject constructor(
    private val amplitude: Amplitude
) {
    fun trackDeleteAccountRequest(
        planInfo: PlanInfo
    ) {
        amplitude.track(
            eventType = DELETE_ACCOUNT_REQUESTED_EVENT,
            eventProperties = planInfo.toProperties()
        )
    }

    fun trackSignedOut(
        planInfo: PlanInfo
    ) {
        amplitude.track(
            eventType = SIGNED_OUT_EVENT,
            eventProperties = planInfo.toProperties()
        )
    }

    fun trackSettingsOptionClicked(planInfo: PlanInfo, optionName: String) {

        // The plan properties get an extra optionName entry, so this event records both the plan
        // fields and which settings option was tapped.
        val properties = planInfo.toProperties()
            .apply {
                put("optionName", optionName)
            }

        Log.d(TAG, "trackSettingsOptionClicked: $properties")

        amplitude.track(
            eventType = HAMBURGER_SETTINGS_OPTION_CLICKED_EVENT,
            eventProperties = properties
        )
    }

    companion object {
        private const val TAG = "SETTINGS_ANALYTICS_HELPER_TAG"

        /**
         * These event names are public, so other code can refer to the same strings that Amplitude
         * receives.
         */
        const val DELETE_ACCOUNT_REQUESTED_EVENT = "delete_account_requested"
        const val SIGNED_OUT_EVENT = "signed_out"
        const val HAMBURGER_SETTINGS_OPTION_CLICKED_EVENT = "hamburger_settings_option_clicked"
    }

}
