/*
 * Builds solution-screen analytics events and sends them to Amplitude. Each method starts from the
 * map returned by PlanInfo.toProperties and adds its own keys. It then writes the event name and
 * the full map to Log.d, and passes the same map to amplitude.track under a constant event name
 * from the companion object. The class keeps no state beyond the injected Amplitude instance, so
 * the methods can be called in any order. Nullable arguments become keys only when they are
 * non-null, so a missing value drops the key instead of sending null.
 */
package ai.cynotro.app.feature.camera.ui.solution.analytics

import ai.cynotro.app.core.model.domain.PlanInfo
import android.util.Log
import com.amplitude.android.Amplitude
import javax.inject.Inject

/**
 * Solution screen analytics helper.
 *
 * All events automatically include:
 * - tier: User's tier
 * - planId: User's plan ID
 * - planStatus: User's plan status
 */
class SolutionAnalyticsHelper @Inject constructor(
    private val amplitude: Amplitude,
) {
    /**
     * Track when a solution is started.
     */
    fun trackSolutionStarted(
        planInfo: PlanInfo,
        lens: String,
        solutionId: Int,
        extractedText: String,
        mode: String?,
    ) {
        // toProperties builds a new mutable map on every call, so the keys added in apply stay
        // with this one event and never reach other events.
        val eventProperties = planInfo.toProperties().apply {
            put("lens", lens)
            put("solutionId", solutionId)
            put("extractedText", extractedText)
            // The map's value type is Any, which is non-null, so mode is added only when present.
            // With mode = null the event carries the three plan keys plus lens, solutionId and
            // extractedText.
            mode?.let { put("mode", it) }
        }
        // Logging happens before tracking and prints the whole map, including the extracted text.
        Log.d(TAG, "$SOLUTION_STARTED_EVENT $eventProperties")
        amplitude.track(eventType = SOLUTION_STARTED_EVENT, eventProperties = eventProperties)
    }

    /**
     * Track when user clicks to share solution.
     */
    fun trackSolutionShareClicked(
        planInfo: PlanInfo,
    ) {
        // No keys are added here, so the share event carries only the plan properties.
        val eventProperties = planInfo.toProperties()

        Log.d(TAG, "$SOLUTION_SHARE_CLICKED_EVENT $eventProperties")
        amplitude.track(eventType = SOLUTION_SHARE_CLICKED_EVENT, eventProperties = eventProperties)
    }

    /**
     * Track when user selects a mode on Solution Screen.
     */
    fun trackSolutionScreenModeSelected(
        planInfo: PlanInfo,
    ) {
        // Only the plan properties are sent with this event; no mode key is added.
        val eventProperties = planInfo.toProperties()
        Log.d(TAG, "$SOLUTION_SCREEN_MODE_SELECTED_EVENT $eventProperties")
        amplitude.track(
            eventType = SOLUTION_SCREEN_MODE_SELECTED_EVENT,
            eventProperties = eventProperties
        )
    }

    /**
     * Track when user opens chat on Solution Screen
     */
    fun trackSolutionScreenChatClicked(
        planInfo: PlanInfo,
        solutionId: Int,
        lens: String,
        mode: String? = null,
    ) {
        // mode defaults to null, so callers that leave it out send the event without a mode key.
        val eventProperties = planInfo.toProperties().apply {
            put("solutionId", solutionId)
            put("lens", lens)
            mode?.let { put("mode", it) }
        }

        Log.d(TAG, "$SOLUTION_SCREEN_CHAT_CLICKED_EVENT $eventProperties")
        amplitude.track(
            eventType = SOLUTION_SCREEN_CHAT_CLICKED_EVENT, eventProperties = eventProperties
        )
    }

    /**
     * Track when user opens chat on Solution Screen steps
     */
    fun trackSolutionStepChatClicked(
        planInfo: PlanInfo,
        stepNumber: Int,
        solutionId: Int,
        lens: String,
        mode: String?,
    ) {
        val eventProperties = planInfo.toProperties().apply {
            // The step number is sent under the key "stepNum", not under the parameter's name.
            put("stepNum", stepNumber)
            put("solutionId", solutionId)
            put("lens", lens)
            mode?.let { put("mode", it) }
        }

        Log.d(TAG, "$SOLUTION_STEP_CHAT_CLICKED_EVENT $eventProperties")
        amplitude.track(
            eventType = SOLUTION_STEP_CHAT_CLICKED_EVENT, eventProperties = eventProperties
        )
    }

    /**
     * Track when solution feedback is submitted.
     */
    fun trackSolutionFeedbackSubmitted(
        planInfo: PlanInfo,
        solutionId: Int,
        sentiment: String,
        lens: String,
        mode: String? = null,
        sentimentReason: String? = null,
    ) {
        // Both optional fields default to null. For example, mode = "m" with no reason sends the
        // plan keys, solutionId, sentiment, lens and mode, but no sentimentReason.
        val eventProperties = planInfo.toProperties().apply {
            put("solutionId", solutionId)
            put("sentiment", sentiment)
            put("lens", lens)
            mode?.let { put("mode", it) }
            sentimentReason?.let { put("sentimentReason", it) }
        }
        Log.d(TAG, "$SOLUTION_FEEDBACK_SUBMITTED_EVENT $eventProperties")
        amplitude.track(
            eventType = SOLUTION_FEEDBACK_SUBMITTED_EVENT, eventProperties = eventProperties
        )
    }

    /**
     * Track when a solution needs context.
     */
    fun trackSolutionNeedsContext(
        planInfo: PlanInfo,
        lens: String,
        solutionId: Int,
        extractedText: String,
    ) {
        // These are the same keys as the started event, minus the optional mode.
        val eventProperties = planInfo.toProperties().apply {
            put("lens", lens)
            put("solutionId", solutionId)
            put("extractedText", extractedText)
        }
        Log.d(TAG, "$SOLUTION_NEEDS_CONTEXT_EVENT $eventProperties")
        amplitude.track(
            eventType = SOLUTION_NEEDS_CONTEXT_EVENT, eventProperties = eventProperties
        )
    }

    /**
     * Track when solution context is received.
     */
    fun trackSolutionContextReceived(
        planInfo: PlanInfo,
        lens: String,
        solutionId: Int,
        extractedText: String,
    ) {
        // This key set is the same as the needs-context event's; only the event name tells the two
        // apart in Amplitude.
        val eventProperties = planInfo.toProperties().apply {
            put("lens", lens)
            put("solutionId", solutionId)
            put("extractedText", extractedText)
        }
        Log.d(TAG, "$SOLUTION_CONTEXT_RECEIVED_EVENT $eventProperties")
        amplitude.track(
            eventType = SOLUTION_CONTEXT_RECEIVED_EVENT, eventProperties = eventProperties
        )
    }

    /**
     * The event strings are the names Amplitude records, so renaming one creates a separate event
     * type. TAG only labels the Log.d output.
     */
    companion object {
        const val TAG = "SOLUTION_ANALYTICS_HELPER"
        const val SOLUTION_STARTED_EVENT = "solution_started"
        const val SOLUTION_SHARE_CLICKED_EVENT = "solution_share_clicked"
        const val SOLUTION_SCREEN_MODE_SELECTED_EVENT = "solution_screen_mode_selected"
        const val SOLUTION_SCREEN_CHAT_CLICKED_EVENT = "solution_screen_chat_clicked"
        const val SOLUTION_STEP_CHAT_CLICKED_EVENT = "solution_step_chat_clicked"
        const val SOLUTION_FEEDBACK_SUBMITTED_EVENT = "solution_feedback_submitted"
        const val SOLUTION_NEEDS_CONTEXT_EVENT = "solution_needs_context"
        const val SOLUTION_CONTEXT_RECEIVED_EVENT = "solution_context_received"
    }
}
