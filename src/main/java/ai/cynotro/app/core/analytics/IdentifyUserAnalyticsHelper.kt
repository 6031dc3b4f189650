/*
 * Tags the current analytics user with plan details by taking one plan snapshot from the plan-info
 * use case, pairing it with the signed-in Supabase user's id, and sending both to Amplitude as
 * user properties.
 */
package ai.cynotro.app.core.analytics

import ai.cynotro.app.data.usecase.GetPlanInfoUseCase
import android.util.Log
import com.amplitude.android.Amplitude
import com.amplitude.android.events.EventOptions
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class IdentifyUserAnalyticsHelper @Inject constructor(
    private val supabaseClient: SupabaseClient,
    private val getPlanInfoUseCase: GetPlanInfoUseCase,
    private val amplitude: Amplitude
) {

    companion object {
        const val TAG = "IDENTIFY_USER_ANALYTICS_HELPER"
    }
    suspend fun identifyUser() {
        // Only the first emission is read, so a later plan change needs another call to
        // identifyUser.
        val planInfo = getPlanInfoUseCase.build().first()
        val properties = mapOf(
            "planId" to planInfo.planId,
            "planStatus" to planInfo.planStatus,
            "user" to planInfo.userTier
        )
        Log.d(TAG, "identifyUser: $properties")
        val userId = getUserId()
        val eventOptions = EventOptions()
        eventOptions.userId = userId
        amplitude.setUserId(userId)
        amplitude.identify(properties,eventOptions)
    }

    private fun getUserId(): String {
        val user = supabaseClient.auth.currentUserOrNull()
        // With no signed-in user this returns an empty string, which is still passed to Amplitude.
        return user?.id ?: ""
    }
}
