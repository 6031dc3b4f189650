/*
 * Like the step-help request, but its nested data adds a question string.
 */
package ai.cynotro.app.socket.model.chat

data class RequestEasierHelpStepQuestion(
    val action: String = "eventReceiver",
    val eventType: String,
    val deviceId: String,
    val eventData: EventData,
    val solutionId: Int
) {
    /**
     * Here allSteps comes before stepNumber, unlike the step-help EventData, so positional
     * construction must follow this order.
     */
    data class EventData(
        val problem: String,
        val allSteps: List<String>,
        val stepNumber: Int,
        val question: String
    )
}
