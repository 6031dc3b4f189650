/*
 * Reads and writes SnapFilterType as its raw string. Reading turns the string into an enum value
 * through safeValueOf, and writing emits rawValue.
 */
package ai.cynotro.app.data.type.adapter

import ai.cynotro.app.data.type.SnapFilterType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SnapFilterType_ResponseAdapter : Adapter<SnapFilterType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapFilterType {
    // A null in the JSON makes the !! throw NullPointerException.
    val rawValue = reader.nextString()!!
    return SnapFilterType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SnapFilterType,
  ) {
    writer.value(value.rawValue)
  }
}
