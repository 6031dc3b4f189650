/*
 * Serializable chat event: choices are required, while id may be missing and then defaults to
 * null.
 */
package ai.cynotro.app.socket.model.raw

import kotlinx.serialization.Serializable

@Serializable
data class ChatEvent(
    val id: String? = null, val choices: List<Choice>
)
