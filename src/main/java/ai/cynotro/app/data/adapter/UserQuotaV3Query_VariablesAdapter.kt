/*
 * Writes the variables of UserQuotaV3Query as a single clientInfo entry and leaves its content to
 * the ClientInfoInput input adapter.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.UserQuotaV3Query
import ai.cynotro.app.data.type.adapter.ClientInfoInput_InputAdapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Serializuje zmienne GraphQL dla [UserQuotaV3Query] – zapisuje pole `clientInfo`.
 */
public object UserQuotaV3Query_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: UserQuotaV3Query,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Only the name/value pair is written, so the caller must already have opened the variables
    // object.
    writer.name("clientInfo")
    ClientInfoInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.clientInfo)
  }
}
