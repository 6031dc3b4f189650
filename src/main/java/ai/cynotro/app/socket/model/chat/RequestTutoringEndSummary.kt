/*
 * Carries no event data, only action, event type, device and solution id.
 */
package ai.cynotro.app.socket.model.chat

data class RequestTutoringEndSummary(
    val action: String = "eventReceiver",
    val eventType: String,
    val deviceId: String,
    val solutionId: Int
)
