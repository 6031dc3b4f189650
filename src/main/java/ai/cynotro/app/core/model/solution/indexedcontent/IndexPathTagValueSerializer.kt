/*
 * Converts each tag value to and from a bare JSON string, integer or boolean, with no wrapper
 * object. Writing picks the encoder call by the value's case. Reading needs a JSON decoder,
 * because it inspects the raw element to choose which case to rebuild.
 */
package ai.cynotro.app.core.model.solution.indexedcontent

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull

object IndexPathTagValueSerializer : KSerializer<IndexPathTagValue> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("IndexPathTagValue") {
        element("StringValue", String.serializer().descriptor)
        element("Number", Int.serializer().descriptor)
        element("Bool", Boolean.serializer().descriptor)
    }

    override fun serialize(encoder: Encoder, value: IndexPathTagValue) {
        when (value) {
            is IndexPathTagValue.StringValue -> encoder.encodeString(value.value)
            is IndexPathTagValue.Number -> encoder.encodeInt(value.value)
            is IndexPathTagValue.Bool -> encoder.encodeBoolean(value.value)
        }
    }

    override fun deserialize(decoder: Decoder): IndexPathTagValue {
        // Other formats cannot supply the raw element, so they fail here with an exception.
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("This class can be loaded only by Json")
        val element = jsonDecoder.decodeJsonElement()
        return when {
            // Order matters: a quoted "5" is caught here and stays a string. An unquoted 5 becomes
            // a Number and true becomes a Bool. JSON null, 5.5 and integers beyond Int's range
            // match no branch and throw.
            element is JsonPrimitive && element.isString ->
                IndexPathTagValue.StringValue(element.content)
            element is JsonPrimitive && element.intOrNull != null ->
                IndexPathTagValue.Number(element.int)
            element is JsonPrimitive && element.booleanOrNull != null ->
                IndexPathTagValue.Bool(element.boolean)
            else -> throw SerializationException("Unexpected JSON element: $element")
        }
    }
}
