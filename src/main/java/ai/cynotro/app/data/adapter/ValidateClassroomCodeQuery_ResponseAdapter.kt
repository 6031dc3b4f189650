/*
 * Converts the classroom-code query's JSON "data" object into ValidateClassroomCodeQuery.Data and
 * back, reading one required boolean field by name and writing it under the same key.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.ValidateClassroomCodeQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object ValidateClassroomCodeQuery_ResponseAdapter {
  public object Data : Adapter<ValidateClassroomCodeQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("validateClassroomCode")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ValidateClassroomCodeQuery.Data {
      var _validateClassroomCode: Boolean? = null

      // Each pass asks the reader which listed key comes next. Index 0 stores the boolean, a
      // repeated key overwrites the earlier value, and any other result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _validateClassroomCode = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, the variable stays null and missingField throws, so no Data is
      // built.
      return ValidateClassroomCodeQuery.Data(
        validateClassroomCode = _validateClassroomCode ?: missingField(reader, "validateClassroomCode")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ValidateClassroomCodeQuery.Data,
    ) {
      // Only the name and value are written here; the enclosing braces come from the caller.
      writer.name("validateClassroomCode")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.validateClassroomCode)
    }
  }
}
