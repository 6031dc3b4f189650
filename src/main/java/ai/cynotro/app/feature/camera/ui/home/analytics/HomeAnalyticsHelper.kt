/*
 * Sends Amplitude events for home screen actions: menu drawer items, the chat entry, lens use and
 * the paywall drawer. Each track method builds its properties from PlanInfo.toProperties and sends
 * one event under a name from the companion object; only trackLensInvoked adds extra keys. The
 * methods share no state, so they may be called in any order.
 */
package ai.cynotro.app.feature.camera.ui.home.analytics

import ai.cynotro.app.core.model.domain.PlanInfo
import ai.cynotro.app.feature.camera.ui.solution.analytics.toProperties
import com.amplitude.android.Amplitude
import javax.inject.Inject

class HomeAnalyticsHelper @Inject constructor(
    private val amplitude: Amplitude,
) {
    /**
     * Like the settings, language and history methods below, this sends only the plan properties.
     */
    fun trackDrawerMenuClicked(
        planInfo: PlanInfo,
    ) {
        amplitude.track(
            eventType = HAMBURGER_MENU_CLICKED_EVENT,
            eventProperties = planInfo.toProperties(),
        )
    }

    fun trackSettingsMenuItemClicked(
        planInfo: PlanInfo,
    ) {
        amplitude.track(
            eventType = HAMBURGER_SETTINGS_CLICKED_EVENT,
            eventProperties = planInfo.toProperties(),
        )
    }

    fun trackLanguageMenuItemClicked(
        planInfo: PlanInfo,
    ) {
        amplitude.track(
            eventType = HAMBURGER_LANGUAGE_CLICKED_EVENT,
            eventProperties = planInfo.toProperties(),
        )
    }

    fun trackHistoryMenuItemClicked(
        planInfo: PlanInfo,
    ) {
        amplitude.track(
            eventType = HAMBURGER_HISTORY_CLICKED_EVENT,
            eventProperties = planInfo.toProperties(),
        )
    }

    fun trackHomeChatClicked(
        planInfo: PlanInfo,
    ) {
        amplitude.track(
            eventType = HOME_SCREEN_CHAT_CLICKED_EVENT,
            eventProperties = planInfo.toProperties(),
        )
    }

    /**
     * trigger is a plain String, so callers convert the enum themselves, e.g.
     * LensInvokedTrigger.imageUpload.name gives "imageUpload".
     */
    fun trackLensInvoked(
        planInfo: PlanInfo,
        trigger: String,
        lens: String,
    ) {
        val properties = planInfo.toProperties()
        // Written after the plan properties, so any plan property keyed trigger or lens is
        // overwritten here.
        properties["trigger"] = trigger
        properties["lens"] = lens

        amplitude.track(
            eventType = LENS_INVOKED_EVENT,
            eventProperties = properties,
        )
    }

    /**
     * Paired with trackPaywallDrawerViewed below; both send only plan properties, under different
     * event names.
     */
    fun trackPaywallDrawerCtaClicked(
        planInfo: PlanInfo,
    ) {
        amplitude.track(
            eventType = PAYWALL_DRAWER_CTA_CLICKED_EVENT,
            eventProperties = planInfo.toProperties(),
        )
    }

    fun trackPaywallDrawerViewed(
        planInfo: PlanInfo,
    ) {
        amplitude.track(
            eventType = PAYWALL_DRAWER_VIEWED_EVENT,
            eventProperties = planInfo.toProperties(),
        )
    }

    /**
     * Constants use lower camel case, so name yields strings such as "click" with no conversion.
     */
    enum class LensInvokedTrigger {
        click,
        imageUpload,
    }

    /**
     * These strings are the event types stored in Amplitude, so editing one records later events
     * under a different name.
     */
    companion object {
        const val HAMBURGER_MENU_CLICKED_EVENT = "hamburger_menu_clicked"
        const val HAMBURGER_SETTINGS_CLICKED_EVENT = "hamburger_settings_clicked"
        const val HAMBURGER_LANGUAGE_CLICKED_EVENT = "hamburger_language_clicked"
        const val HAMBURGER_HISTORY_CLICKED_EVENT = "hamburger_history_clicked"
        const val HOME_SCREEN_CHAT_CLICKED_EVENT = "home_screen_chat_clicked"
        const val LENS_INVOKED_EVENT = "lens_invoked"
        const val PAYWALL_DRAWER_CTA_CLICKED_EVENT = "paywall_drawer_cta_clicked"
        const val PAYWALL_DRAWER_VIEWED_EVENT = "paywall_drawer_viewed"
    }
}
