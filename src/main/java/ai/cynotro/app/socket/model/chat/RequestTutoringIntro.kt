/*
 * Groups event type, device, solution id and a nested slug, with action defaulting to
 * eventReceiver.
 */
package ai.cynotro.app.socket.model.chat

data class RequestTutoringIntro(
    val action: String = "eventReceiver",
    val eventType: String,
    val deviceId: String,
    val eventData: EventData,
    val solutionId: Int,
) {
    data class EventData(
        val tutoringIntroRequestSlug: String,
    )
}
