/*
 * Writes each IndexPathElement as a plain string or integer with no type tag, and reads it back by
 * checking the kind of JSON primitive. A path such as ["items", 2] therefore round-trips, but
 * decoding works only through a Json decoder.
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
import kotlinx.serialization.json.int

object IndexPathElementSerializer : KSerializer<IndexPathElement> {
    /**
     * Both variants are listed here, but serialize writes only one primitive value, not a
     * structured object.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("IndexPathElement") {
        element("StringValue", String.serializer().descriptor)
        element("Number", Int.serializer().descriptor)
    }

    override fun serialize(encoder: Encoder, value: IndexPathElement) {
        when (value) {
            is IndexPathElement.StringValue -> encoder.encodeString(value.value)
            is IndexPathElement.Number -> encoder.encodeInt(value.value)
        }
    }

    override fun deserialize(decoder: Decoder): IndexPathElement {
        // Only a JsonDecoder exposes the raw element, which is needed to tell quoted strings from
        // numbers.
        val jsonDecoder =
            decoder as? JsonDecoder ?: throw SerializationException("This class can be loaded only by Json")
        val jsonElement = jsonDecoder.decodeJsonElement()

        // A quoted "2" becomes StringValue and an unquoted 2 becomes Number; an unquoted 2.5, true
        // or null fails inside int.
        return when (jsonElement) {
            is JsonPrimitive ->
                if (jsonElement.isString) IndexPathElement.StringValue(jsonElement.content)
                else IndexPathElement.Number(jsonElement.int)
            else -> throw SerializationException("Unexpected JSON element: $jsonElement")
        }
    }
}
