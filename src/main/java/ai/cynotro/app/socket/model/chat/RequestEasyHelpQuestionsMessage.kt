/*
 * Request whose nested data carries a step number and all step content as one String rather than a
 * list.
 */
package ai.cynotro.app.socket.model.chat

data class RequestEasyHelpQuestionsMessage(
    val action: String = "eventReceiver",
    val eventType: String,
    val deviceId: String,
    val eventData: EventData,
    val solutionId: Int
) {
    data class EventData(
        val stepNumber: Int,
        val allStepsContent: String
    )
}
