/*
 * Pairs a positive or negative verdict with an optional reason and text. It is tagged with the
 * fixed feedback eventType and a required solutionId.
 */
package ai.cynotro.app.socket.model.chat

/** Feedback message that client can send */
data class FeedbackMessage(
    val action: String = "eventReceiver",
    val eventType: String = ChatEventType.FeedbackReceiver.type,
    val deviceId: String,
    val eventData: EventData,
    val solutionId: Int
) {
    data class EventData(
        val feedbackPositive: Boolean,
        val feedbackReason: String?,
        val feedbackContent: String?
    )
}
