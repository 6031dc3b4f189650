/*
 * Reads and writes the join-classroom mutation result through three nested adapters. Data holds
 * the joinClassroom object. JoinClassroom holds a required success flag, an optional failure
 * reason and an optional classroom. Classroom reads the type name and then the shared classroom
 * fragment fields from the same JSON object, so that object must be buffered to allow a second
 * read.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.JoinClassroomMutation
import ai.cynotro.app.data.fragment.ClassroomFieldsImpl_ResponseAdapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object JoinClassroomMutation_ResponseAdapter {
  public object Data : Adapter<JoinClassroomMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("joinClassroom")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JoinClassroomMutation.Data {
      var _joinClassroom: JoinClassroomMutation.JoinClassroom? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _joinClassroom = JoinClassroom.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_joinClassroom == null) {
        missingField(reader, "joinClassroom")
      }
      return JoinClassroomMutation.Data(
          joinClassroom = _joinClassroom
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JoinClassroomMutation.Data
    ) {
      writer.name("joinClassroom")
      JoinClassroom.obj().toJson(writer, customScalarAdapters, value.joinClassroom)
    }
  }

  public object JoinClassroom : Adapter<JoinClassroomMutation.JoinClassroom> {
    /**
     * Only "success" is checked after the loop. A null or missing failureReason or classroom
     * simply leaves that field null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("success", "failureReason", "classroom")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JoinClassroomMutation.JoinClassroom {
      var _success: Boolean? = null
      var _failureReason: String? = null
      var _classroom: JoinClassroomMutation.Classroom? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _failureReason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the classroom object in memory, which the rewind in
          // Classroom.fromJson needs so it can read the object a second time. nullable() returns
          // null for a JSON null without calling Classroom.
          2 -> _classroom = Classroom.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_success == null) {
        missingField(reader, "success")
      }
      return JoinClassroomMutation.JoinClassroom(
          success = _success,
          failureReason = _failureReason,
          classroom = _classroom
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JoinClassroomMutation.JoinClassroom
    ) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)

      writer.name("failureReason")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.failureReason)

      writer.name("classroom")
      // The same obj(true).nullable() chain is used when writing, so a null classroom is written
      // as JSON null.
      Classroom.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.classroom)
    }
  }

  public object Classroom : Adapter<JoinClassroomMutation.Classroom> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JoinClassroomMutation.Classroom {
      var _typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is picked out on this pass. Every other key is left for the fragment
          // adapter after the rewind.
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the same object to parse the fragment fields
      reader.rewind()
      // The fragment adapter reads the whole object again and takes the fields it knows. It runs
      // before the __typename check, so an error in the fragment fields is reported before a
      // missing type name.
      val classroomFields = ClassroomFieldsImpl_ResponseAdapter.ClassroomFields.fromJson(reader,
          customScalarAdapters)
      if (_typename == null) {
        missingField(reader, "__typename")
      }
      return JoinClassroomMutation.Classroom(
          __typename = _typename,
          classroomFields = classroomFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JoinClassroomMutation.Classroom
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment fields are written into the same object right after __typename, with no key
      // of their own, matching how they were read.
      ClassroomFieldsImpl_ResponseAdapter.ClassroomFields.toJson(writer, customScalarAdapters,
          value.classroomFields)
    }
  }
}
