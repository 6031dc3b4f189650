/*
 * Serialises a SnapFilterInput as its two named fields for requests. It cannot be read back.
 */
package ai.cynotro.app.data.type.adapter

import ai.cynotro.app.data.type.SnapFilterInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object SnapFilterInput_InputAdapter : Adapter<SnapFilterInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SnapFilterInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SnapFilterInput,
  ) {
    // Both fields are always written: type as its rawValue through SnapFilterType_ResponseAdapter,
    // then value as a plain string.
    writer.name("type")
    SnapFilterType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("value")
    StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
