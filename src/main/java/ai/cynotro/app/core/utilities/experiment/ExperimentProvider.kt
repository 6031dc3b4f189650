/*
 * Lets callers check a keyed on/off experiment without depending on a concrete flag provider.
 */
package ai.cynotro.app.core.utilities.experiment

import com.launchdarkly.sdk.android.LaunchDarklyException

interface ExperimentProvider {
    @Throws(LaunchDarklyException::class)
    fun isExperimentEnabled(experimentKey: String): Boolean
}
