/*
 * Pairs a user's name with a locale string.
 */
package ai.cynotro.app.core.model.domain

data class UserSettings(
    val name: String,
    val locale: String
)
