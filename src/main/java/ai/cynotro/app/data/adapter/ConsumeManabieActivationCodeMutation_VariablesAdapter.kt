/*
 * Writes the mutation's single variable under the key "code". The code property is non-null, so
 * StringAdapter emits a JSON string here and never null.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.ConsumeManabieActivationCodeMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object ConsumeManabieActivationCodeMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: ConsumeManabieActivationCodeMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
  }
}
