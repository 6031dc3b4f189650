/*
 * Solution-exit event for a device; solutionId is nullable and eventType stays mutable.
 */
package ai.cynotro.app.socket.model.event

data class SolutionExitedMessage(
    val action: String = "eventReceiver",
    val deviceId: String,
    val solutionId: Int?,
    var eventType: String = "solutionExited",
)
