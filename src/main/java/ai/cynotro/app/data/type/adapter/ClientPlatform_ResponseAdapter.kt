/*
 * Reads and writes ClientPlatform as its raw JSON string. Reading maps the string through
 * safeValueOf, and writing emits rawValue.
 */
package ai.cynotro.app.data.type.adapter

import ai.cynotro.app.data.type.ClientPlatform
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ClientPlatform_ResponseAdapter : Adapter<ClientPlatform> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClientPlatform {
    // A JSON null fails the !! with a NullPointerException instead of producing a value.
    val rawValue = reader.nextString()!!
    return ClientPlatform.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ClientPlatform,
  ) {
    writer.value(value.rawValue)
  }
}
