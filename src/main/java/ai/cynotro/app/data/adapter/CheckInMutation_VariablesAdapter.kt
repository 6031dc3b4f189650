/*
 * Writes the timezone variable of a CheckInMutation as a JSON string field named timezone.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.CheckInMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

public object CheckInMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: CheckInMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Name first, then value, so the pair goes into the object the writer has open.
    writer.name("timezone")
    StringAdapter.toJson(writer, customScalarAdapters, value.timezone)
  }
}
