/*
 * Sends one analytics event through the injected Amplitude client each time the user sends a chat
 * message. The plan details from PlanInfo start a mutable property map. The message fields are
 * added to it, and the finished map is sent as the event's properties.
 */
package ai.cynotro.app.feature.chat.analytics

import ai.cynotro.app.core.model.domain.PlanInfo
import com.amplitude.android.Amplitude
import javax.inject.Inject

class ChatAnalyticsHelper @Inject constructor(
    private val amplitude: Amplitude,
) {

    fun trackChatUserMessageSent(
        planInfo: PlanInfo,
        solutionId: Int? = null,
        lens: String,
        inputType: String = "text",
        source: String,
        text: String,
    ) {
        val properties = planInfo.toProperties()
        // When solutionId is given it is written under both solutionId and chatThreadId; when it
        // is null, neither key is present.
        solutionId?.let { properties["solutionId"] = it }
        properties["lens"] = lens
        properties["inputType"] = inputType
        properties["chatThreadSource"] = source
        solutionId?.let { properties["chatThreadId"] = it }
        properties["text"] = text
        amplitude.track(
            eventType = CHAT_USER_MESSAGE_SENT_EVENT,
            eventProperties = properties,
        )
    }

    private fun PlanInfo.toProperties(): MutableMap<String, Any?> {
        return mutableMapOf(
            "tier" to userTier,
            "planId" to planId,
            "planStatus" to planStatus,
        )
    }

    companion object {
        const val CHAT_USER_MESSAGE_SENT_EVENT = "chat_user_message_sent"
    }
}
