/*
 * Groups device, event type, solution id and nested step data into one request; action defaults to
 * eventReceiver.
 */
package ai.cynotro.app.socket.model.chat

data class RequestEasierHelpStepHelp(
    val action: String = "eventReceiver",
    val eventType: String,
    val deviceId: String,
    val eventData: EventData,
    val solutionId: Int
) {
    data class EventData(
        val problem: String,
        val stepNumber: Int,
        val allSteps: List<String>
    )
}
