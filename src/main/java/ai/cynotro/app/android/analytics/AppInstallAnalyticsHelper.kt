/*
 * Sends the application-installed event to the injected Amplitude instance.
 */
package ai.cynotro.app.android.analytics

import com.amplitude.android.Amplitude

import javax.inject.Inject

class AppInstallAnalyticsHelper @Inject constructor(
    private val amplitude: Amplitude
) {
    /**
     * Nothing here prevents repeat sends; callers must gate it.
     */
    fun trackApplicationInstalled() {
        amplitude.track(APPLICATION_INSTALLED)
    }

    companion object {
        const val APPLICATION_INSTALLED = "application_installed"
    }
}
