/*
 * Turns a PlanInfo into a new mutable map of tier, planId and planStatus that each solution
 * analytics event extends.
 */
@file:JvmName("SolutionAnalyticsHelperKt")

package ai.cynotro.app.feature.camera.ui.solution.analytics

import ai.cynotro.app.core.model.domain.PlanInfo

/**
 * Helper extension function for plan-related properties
 */
fun PlanInfo.toProperties() = mutableMapOf<String, Any>().apply {
    put("tier", userTier)
    put("planId", planId)
    put("planStatus", planStatus)
}
