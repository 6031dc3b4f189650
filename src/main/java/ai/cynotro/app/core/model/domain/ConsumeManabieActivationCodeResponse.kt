/*
 * Result of consuming an activation code: success flag plus optional failure reason.
 */
package ai.cynotro.app.core.model.domain

data class ConsumeManabieActivationCodeResponse(
  val success: Boolean,
  val failureReason: String?,
)
