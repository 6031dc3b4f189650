/*
 * Writes the two variables of the solution chat messages query, the solution id as a JSON integer
 * and then the pagination object.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.SolutionChatMessagesQuery
import ai.cynotro.app.data.type.adapter.PaginationInput_InputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

public object SolutionChatMessagesQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: SolutionChatMessagesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Both variables are required, so each is written every time, unlike the optional "filters" of
    // the snaps query.
    writer.name("solutionId")
    IntAdapter.toJson(writer, customScalarAdapters, value.solutionId)
    writer.name("pagination")
    PaginationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.pagination)
  }
}
