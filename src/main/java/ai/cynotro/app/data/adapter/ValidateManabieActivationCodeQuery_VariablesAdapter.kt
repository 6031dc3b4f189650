/*
 * Serializes the activation-code query's variables by adding one "code" entry, written as a
 * string, to a JSON object that the caller opens and closes around this call.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.ValidateManabieActivationCodeQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

public object ValidateManabieActivationCodeQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: ValidateManabieActivationCodeQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
  }
}
