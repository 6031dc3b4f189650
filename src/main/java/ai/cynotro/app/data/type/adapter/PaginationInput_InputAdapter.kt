/*
 * Writes a PaginationInput to JSON for requests, emitting each field only when it is
 * Optional.Present. Reading is refused.
 */
package ai.cynotro.app.data.type.adapter

import ai.cynotro.app.data.type.PaginationInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

internal object PaginationInput_InputAdapter : Adapter<PaginationInput> {
  /**
   * This type only goes from client to server, so any read throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PaginationInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PaginationInput,
  ) {
    // An Absent field is left out, not written as null. For example, offset Present(20) with limit
    // Absent writes only offset: 20.
    if (value.offset is Optional.Present) {
      writer.name("offset")
      IntAdapter.present().toJson(writer, customScalarAdapters, value.offset)
    }
    if (value.limit is Optional.Present) {
      writer.name("limit")
      // limit uses the nullable adapter, so Present(null) writes an explicit null. offset uses
      // IntAdapter and must hold a number.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
  }
}
