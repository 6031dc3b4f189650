/*
 * Holds one tag value that is a string, an integer or a boolean.
 */
package ai.cynotro.app.core.model.solution.indexedcontent

import kotlinx.serialization.Serializable

/**
 * Values typed as IndexPathTagValue are encoded with IndexPathTagValueSerializer instead of the
 * plugin's generated sealed-class serializer.
 */
@Serializable(with = IndexPathTagValueSerializer::class)
public sealed class IndexPathTagValue {
    @Serializable
    public data class StringValue(public val value: String) : IndexPathTagValue()

    @Serializable
    public data class Number(public val value: Int) : IndexPathTagValue()

    @Serializable
    public data class Bool(public val value: Boolean) : IndexPathTagValue()
}
