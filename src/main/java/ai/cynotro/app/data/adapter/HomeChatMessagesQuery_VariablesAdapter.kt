/*
 * Writes the query's only variable, "pagination", as an object through the PaginationInput input
 * adapter, with obj() wrapping its fields in braces.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.HomeChatMessagesQuery
import ai.cynotro.app.data.type.adapter.PaginationInput_InputAdapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

public object HomeChatMessagesQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: HomeChatMessagesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("pagination")
    PaginationInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.pagination)
  }
}
