/*
 * A flat event record with no nested data, where action defaults to eventReceiver.
 */
package ai.cynotro.app.socket.model.chat

data class RequestTutoringMidSummary(
    val action: String = "eventReceiver",
    val eventType: String,
    val deviceId: String,
    val solutionId: Int,
)
