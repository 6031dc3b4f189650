/*
 * Describes one language by its English name, native name and locale identifier.
 */
package ai.cynotro.app.core.lokalise

data class Option(
    val englishName: String,
    val nativeName: String,
    val localeIdentifier: String
)
