/*
 * Writes the classroom-code query's single variable as a "code" string entry into a JSON object
 * that the caller opens before this call and closes after it.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.ValidateClassroomCodeQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

public object ValidateClassroomCodeQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: ValidateClassroomCodeQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
  }
}
