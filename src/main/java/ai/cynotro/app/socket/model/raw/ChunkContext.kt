/*
 * Serializable context with nullable solutionId and messagesKey; neither field has a default.
 */
package ai.cynotro.app.socket.model.raw

import kotlinx.serialization.Serializable

@Serializable
data class ChunkContext(
    val solutionId: Int?,
    val messagesKey: String?,
)
