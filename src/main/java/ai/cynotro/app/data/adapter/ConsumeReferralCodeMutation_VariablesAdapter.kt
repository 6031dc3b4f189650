/*
 * Serializes a ConsumeReferralCodeMutation's variables as one string field, code, taken from the
 * mutation's code property.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.ConsumeReferralCodeMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

public object ConsumeReferralCodeMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: ConsumeReferralCodeMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Field name first, then its value; the JSON writer pairs them in its open object.
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
  }
}
