/*
 * Writes a NewUserSettingsInput as the fields of a GraphQL input object and rejects parsing with
 * IllegalStateException. Each of the three fields is Optional: Absent omits the key, while Present
 * writes it through NullableStringAdapter, so Present(null) sends an explicit JSON null, which the
 * server can tell apart from a missing key.
 */
package ai.cynotro.app.data.type.adapter

import ai.cynotro.app.data.type.NewUserSettingsInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

internal object NewUserSettingsInput_InputAdapter : Adapter<NewUserSettingsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NewUserSettingsInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NewUserSettingsInput,
  ) {
    // With locale = Present("en") and the other two Absent, the object holds only "locale": "en".
    if (value.locale is Optional.Present) {
      writer.name("locale")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.locale)
    }
    if (value.name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.name)
    }
    if (value.timezone_id is Optional.Present) {
      writer.name("timezone_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.timezone_id)
    }
  }
}
