/*
 * Reports to Amplitude that a drawer for a blocked free-solver feature was viewed. The event
 * carries the plan properties from PlanInfo.toProperties plus a featureType key naming the blocked
 * feature.
 */
package ai.cynotro.app.feature.camera.ui.home.analytics

import ai.cynotro.app.core.model.domain.PlanInfo
import ai.cynotro.app.feature.camera.ui.solution.analytics.toProperties
import com.amplitude.android.Amplitude
import javax.inject.Inject

class FreeSolverBlockedFeatureAnalyticsHelper @Inject constructor(
    private val amplitude: Amplitude,
) {
    fun trackFreeSolverFeatureBlockedDrawer(
        blockedFeatureType: FreeSolverBlockedPreviewFeatureType,
        planInfo: PlanInfo,
    ) {
        val properties = planInfo.toProperties()
        // Stores the enum value itself, not its name string, and overwrites any plan property
        // already keyed featureType.
        properties["featureType"] = blockedFeatureType
        amplitude.track(
            eventType = FREE_SOLVER_FEATURE_BLOCKED_DRAWER,
            eventProperties = properties,
        )
    }

    companion object {
        const val FREE_SOLVER_FEATURE_BLOCKED_DRAWER =
            "free_solver_blocked_feature_drawer_viewed"
    }
}
