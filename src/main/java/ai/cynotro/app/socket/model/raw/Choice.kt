/*
 * Serializable choice holding a Delta; finish_reason maps to finishReason, null when absent.
 */
package ai.cynotro.app.socket.model.raw

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Choice(
    val delta: Delta,
    @SerialName("finish_reason")
    val finishReason: String? = null
)
