/*
 * Serializes CreateSolutionShareMutation's one variable, solutionId, as a JSON number field of the
 * same name.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.CreateSolutionShareMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter

public object CreateSolutionShareMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: CreateSolutionShareMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("solutionId")
    // IntAdapter writes the id as a JSON integer, not a string, right after the name.
    IntAdapter.toJson(writer, customScalarAdapters, value.solutionId)
  }
}
