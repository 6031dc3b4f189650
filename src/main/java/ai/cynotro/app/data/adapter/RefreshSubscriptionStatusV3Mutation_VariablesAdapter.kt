/*
 * Writes the mutation's single variable, clientInfo, as a JSON object through
 * ClientInfoInput_InputAdapter wrapped by obj(); the caller has already opened the enclosing
 * variables object before this runs.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.RefreshSubscriptionStatusV3Mutation
import ai.cynotro.app.data.type.adapter.ClientInfoInput_InputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object RefreshSubscriptionStatusV3Mutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: RefreshSubscriptionStatusV3Mutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("clientInfo")
    ClientInfoInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.clientInfo)
  }
}
