/*
 * Holds whether a user assertion succeeded, with an optional failure reason.
 */
package ai.cynotro.app.core.model.domain

data class AssertManabieUserResponse(
  val success: Boolean,
  val failureReason: String?,
)
