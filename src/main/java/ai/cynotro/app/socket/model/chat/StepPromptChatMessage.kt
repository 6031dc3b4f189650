/*
 * Carries one step's number and text in EventData, tied to a solution by solutionId.
 */
package ai.cynotro.app.socket.model.chat

data class StepPromptChatMessage(
    val action: String = "eventReceiver",
    val eventType: String,
    val deviceId: String,
    val eventData: EventData,
    val solutionId: Int,
) {
    data class EventData(
        val stepNumber: Int,
        val stepContent: String,
    )
}
