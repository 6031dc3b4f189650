package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.SnapsQuery
import ai.cynotro.app.data.type.adapter.PaginationInput_InputAdapter
import ai.cynotro.app.data.type.adapter.SnapFilterInput_InputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present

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
    PaginationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.pagination)
    // "filters" is only written when the caller supplied it
    if (value.filters is Optional.Present) {
      writer.name("filters")
      // A Present list is written as "filters": [...]. That differs from Absent, which leaves the
      // key out entirely.
      SnapFilterInput_InputAdapter.obj().list().present().toJson(writer, customScalarAdapters, value.filters)
    }
  }
}
