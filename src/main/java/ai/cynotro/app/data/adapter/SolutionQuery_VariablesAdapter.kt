/*
 * Serializes SolutionQuery's variables: one integer field, solutionId.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.SolutionQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter

public object SolutionQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: SolutionQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Same key as CreateSolutionShareMutation uses; the IntAdapter call emits it as a JSON number.
    writer.name("solutionId")
    IntAdapter.toJson(writer, customScalarAdapters, value.solutionId)
  }
}
