/*
 * Serializable delta whose role and content default to null when keys are missing.
 */
package ai.cynotro.app.socket.model.raw

import kotlinx.serialization.Serializable

@Serializable
data class Delta(
    val role: String? = null,
    val content: String? = null
)
