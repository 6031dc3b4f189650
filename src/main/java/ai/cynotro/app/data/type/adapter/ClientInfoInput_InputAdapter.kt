/*
 * Writes a ClientInfoInput as the fields of a GraphQL input object for outgoing requests; reading
 * one back always throws, because input types only travel outward. platform is written first on
 * every call through ClientPlatform_ResponseAdapter, then each Optional field is written only when
 * Present, in a fixed order. toJson emits names and values without opening or closing an object,
 * so the caller must wrap it in the enclosing JSON object.
 */
package ai.cynotro.app.data.type.adapter

import ai.cynotro.app.data.type.ClientInfoInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

internal object ClientInfoInput_InputAdapter : Adapter<ClientInfoInput> {
  /**
   * Any attempt to parse this type from a response ends in IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ClientInfoInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ClientInfoInput,
  ) {
    writer.name("platform")
    ClientPlatform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
    // Absent leaves the key out entirely, while Present writes the key with its value.
    if (value.timezone_id is Optional.Present) {
      writer.name("timezone_id")
      // present() unwraps the Present value, then the adapter writes the string.
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.timezone_id)
    }
    // The flags go through the non-null BooleanAdapter, so a Present flag must hold a real
    // Boolean; has_bundles = Present(true) writes "has_bundles": true, while Absent writes
    // nothing.
    if (value.has_free_daily_snaps is Optional.Present) {
      writer.name("has_free_daily_snaps")
      BooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.has_free_daily_snaps)
    }
    if (value.has_bundles is Optional.Present) {
      writer.name("has_bundles")
      BooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.has_bundles)
    }
    if (value.has_boost is Optional.Present) {
      writer.name("has_boost")
      BooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.has_boost)
    }
    if (value.has_free_solver is Optional.Present) {
      writer.name("has_free_solver")
      BooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.has_free_solver)
    }
  }
}
