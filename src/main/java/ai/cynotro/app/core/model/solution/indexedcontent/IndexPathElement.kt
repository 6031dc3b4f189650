/*
 * One index path step, either a text key or an integer, serialized as a bare JSON primitive.
 */
package ai.cynotro.app.core.model.solution.indexedcontent

import kotlinx.serialization.Serializable

@Serializable(with = IndexPathElementSerializer::class)
sealed class IndexPathElement {
    @Serializable
    data class StringValue(val value: String) : IndexPathElement()

    @Serializable
    data class Number(val value: Int) : IndexPathElement()
}
