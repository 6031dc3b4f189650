/*
 * Reads and writes a whole tag map as one JSON object whose values are the bare primitives handled
 * by the tag value serializer. Each entry is converted on its own through the default Json
 * instance, so settings of the calling Json are not applied to the values.
 */
package ai.cynotro.app.core.model.solution.indexedcontent

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.mapSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject

object IndexPathTagsSerializer : KSerializer<Map<String, IndexPathTagValue>> {
    @ExperimentalSerializationApi
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("IndexPathTags") {
        mapSerialDescriptor(String.serializer().descriptor, IndexPathTagValue.serializer().descriptor)
    }

    override fun deserialize(decoder: Decoder): Map<String, IndexPathTagValue> {
        val map = mutableMapOf<String, IndexPathTagValue>()
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("This class can be loaded only by JSON")
        // If the input is not a JSON object, such as an array or a primitive, this throws before
        // any entries are read.
        val jsonElement = jsonDecoder.decodeJsonElement().jsonObject

        // A LinkedHashMap keeps the entries in the object's iteration order, and one bad value
        // aborts the whole map.
        jsonElement.forEach { (key, value) ->
            map[key] = Json.decodeFromJsonElement(IndexPathTagValue.serializer(), value)
        }

        return map
    }

    override fun serialize(encoder: Encoder, value: Map<String, IndexPathTagValue>) {
        val jsonObject = buildJsonObject {
            value.forEach { (key, tagValue) ->
                put(key, Json.encodeToJsonElement(IndexPathTagValue.serializer(), tagValue))
            }
        }

        // The assembled object is written in a single call, with entries in the map's iteration
        // order.
        encoder.encodeSerializableValue(JsonObject.serializer(), jsonObject)
    }
}
