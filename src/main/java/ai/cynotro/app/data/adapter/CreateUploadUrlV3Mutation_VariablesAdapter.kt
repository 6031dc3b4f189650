/*
 * Writes the createUploadUrlV3 mutation's variables as JSON keys: mimeType and clientInfo are
 * always written, while tags and additionalInstructions are written only when their Optional holds
 * a value.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.CreateUploadUrlV3Mutation
import ai.cynotro.app.data.type.adapter.ClientInfoInput_InputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present

public object CreateUploadUrlV3Mutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: CreateUploadUrlV3Mutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("mimeType")
    StringAdapter.toJson(writer, customScalarAdapters, value.mimeType)

    // An Absent tags value leaves the key out entirely, while Present writes the list.
    if (value.tags is Optional.Present) {
      writer.name("tags")
      StringAdapter.list().present().toJson(writer, customScalarAdapters, value.tags)
    }

    // Present(null) still writes additionalInstructions as an explicit JSON null through
    // NullableStringAdapter, unlike Absent, where the key is left out.
    if (value.additionalInstructions is Optional.Present) {
      writer.name("additionalInstructions")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.additionalInstructions)
    }

    writer.name("clientInfo")
    // obj() supplies the braces around the fields written by ClientInfoInput_InputAdapter.
    ClientInfoInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.clientInfo)
  }
}
