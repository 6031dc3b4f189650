package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.SolutionChatMessagesQuery
import ai.cynotro.app.data.type.adapter.PaginationInput_InputAdapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

public object SolutionChatMessagesQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: SolutionChatMessagesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Both variables are always written. solutionId is a non-null Int and pagination an object, so
    // neither can be omitted.
    writer.name("solutionId")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.solutionId)
    writer.name("pagination")
    Adapters._obj(PaginationInput_InputAdapter).toJson(writer, customScalarAdapters, value.pagination)
  }
}
