/*
 * Serializable pairing of a text value with its type string.
 */
package ai.cynotro.app.core.model.solution.indexedcontent

import kotlinx.serialization.Serializable

@Serializable
data class MediaItem(
    val text: String,
    val type: String
)
