/*
 * Pairs an event header with a nested, mutable set of solver inputs.
 */
package ai.cynotro.app.socket.model.chat

data class StartSolver(
    val action: String = "eventReceiver",
    val eventType: String,
    val deviceId: String,
    val eventData: EventData
) {
    /**
     * Every field is a var, so inputs can change after construction; the nullable ones have no
     * default and must be passed explicitly, possibly as null, and solverModality falls back to
     * normal.
     */
    data class EventData(
        var solverTaskId: String,
        var lensSlug: String,
        var fileUploadId: Int?,
        var problemText: String?,
        var additionalInstructions: String?,
        var instructionPromptId: String?,
        var language: String?,
        var solverModality: String = "normal"
    )
}
