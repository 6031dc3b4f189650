package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.SnapsQuery
import ai.cynotro.app.data.type.adapter.PaginationInput_InputAdapter
import ai.cynotro.app.data.type.adapter.SnapFilterInput_InputAdapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the SnapsQuery variables as JSON fields. pagination is always sent, and filters only
 * sometimes.
 */
public object SnapsQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: SnapsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("pagination")
    Adapters._obj(PaginationInput_InputAdapter).toJson(writer, customScalarAdapters, value.pagination)
    // "filters" is only written when the caller supplied it
    if (value.filters is Optional.Present) {
      writer.name("filters")
      // A Present holding null still writes "filters": null. That differs from Absent, which
      // leaves the key out entirely.
      Adapters._present(Adapters._nullable(Adapters._list(Adapters._obj(SnapFilterInput_InputAdapter)))).toJson(writer, customScalarAdapters, value.filters)
    }
  }
}
