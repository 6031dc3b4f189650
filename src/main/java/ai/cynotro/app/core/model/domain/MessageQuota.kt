/*
 * Message count against its limit, with an optional next reset timestamp string.
 */
package ai.cynotro.app.core.model.domain

data class MessageQuota(
  val messageCount: Int,
  val messageLimit: Int,
  val nextResetTimestamp: String?,
)
