/*
 * Lens-choice event carrying a device id plus a nested solver task id and lens slug; action and
 * event type have defaults.
 */
package ai.cynotro.app.socket.model.chat

data class SwitchLensChoiceMessageMessage(val action: String = "eventReceiver", val eventType: String = "confirmLensChoice2", val deviceId: String, val eventData: EventData) {
    data class EventData(
        val solverTaskId: String,
        val lensSlug: String
    )
}
