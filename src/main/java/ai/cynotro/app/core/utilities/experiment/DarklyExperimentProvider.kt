/*
 * Reads experiment flags from the shared LaunchDarkly LDClient, which must be initialized before
 * any call because LDClient.get() throws otherwise.
 */
package ai.cynotro.app.core.utilities.experiment

import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LaunchDarklyException
import javax.inject.Inject

class DarklyExperimentProvider
    @Inject
    constructor() : ExperimentProvider {
        @Throws(LaunchDarklyException::class)
        override fun isExperimentEnabled(experimentKey: String): Boolean = LDClient.get().boolVariation(experimentKey, false)

        // Not on the interface, so only callers holding this concrete class can use it; it falls
        // back to an empty string.
        @Throws(LaunchDarklyException::class)
        fun isExperimentStringEnabled(experimentKey: String): String = LDClient.get().stringVariation(experimentKey, "")
    }
