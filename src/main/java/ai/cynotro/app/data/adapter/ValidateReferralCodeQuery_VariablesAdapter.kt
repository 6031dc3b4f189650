/*
 * Serializes the referral-code query's variables: one "code" entry, written as a string, into a
 * JSON object that the caller opens before this call and closes after it.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.ValidateReferralCodeQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

public object ValidateReferralCodeQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: ValidateReferralCodeQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
  }
}
