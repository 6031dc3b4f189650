/*
 * Holds a placeholder variant string; its generated serializer encodes Media element 4.
 */
package ai.cynotro.app.core.model.solution.stem

import kotlinx.serialization.Serializable

@Serializable
data class PlaceholderState(
    val variant: String,
)
