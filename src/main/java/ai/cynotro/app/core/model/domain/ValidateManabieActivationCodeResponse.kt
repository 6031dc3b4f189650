/*
 * Reports a validation outcome plus an optional, nullable failure reason.
 */
package ai.cynotro.app.core.model.domain

data class ValidateManabieActivationCodeResponse(
    val success: Boolean,
    val failureReason: String?
)
