/*
 * Carries one chat event with its payload as a string. date defaults to creation time and
 * isFinished to true.
 */
package ai.cynotro.app.socket.model.chat

import java.util.Date

data class ChatMessage(
    val action: String = "eventReceiver",
    val eventType: String,
    val deviceId: String,
    val eventData: String,
    val solutionId: Int? = null,
    val solverTaskId: String? = null,
    var photoUrl: String? = null,
    var date: Date = Date(),
    var isFinished: Boolean = true
)
