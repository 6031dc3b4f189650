/*
 * Writes SnapQuery's snapId variable as a JSON integer field named snapId.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.SnapQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter

public object SnapQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: SnapQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Name before value, so the writer pairs them inside its open object.
    writer.name("snapId")
    IntAdapter.toJson(writer, customScalarAdapters, value.snapId)
  }
}
