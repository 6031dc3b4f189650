/*
 * Writes the mutation's two variables as required strings through StringAdapter, "code" first and
 * then "name". The braces around them are left to the caller.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.JoinClassroomMutation

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

public object JoinClassroomMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: JoinClassroomMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)

    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
