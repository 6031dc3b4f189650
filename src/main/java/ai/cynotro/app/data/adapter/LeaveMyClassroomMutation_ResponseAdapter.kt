/*
 * Converts the leave-classroom mutation result between JSON and models. Data reads the single
 * leaveMyClassroom object and passes it to LeaveMyClassroom, which collects a required success
 * flag and an optional failure reason.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.LeaveMyClassroomMutation

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

public object LeaveMyClassroomMutation_ResponseAdapter {
  public object Data : Adapter<LeaveMyClassroomMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("leaveMyClassroom")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaveMyClassroomMutation.Data {
      var _leaveMyClassroom: LeaveMyClassroomMutation.LeaveMyClassroom? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _leaveMyClassroom = LeaveMyClassroom.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // missingField never returns normally, so a response without leaveMyClassroom stops here and
      // no Data is built.
      if (_leaveMyClassroom == null) {
        missingField(reader, "leaveMyClassroom")
      }
      return LeaveMyClassroomMutation.Data(
          leaveMyClassroom = _leaveMyClassroom
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaveMyClassroomMutation.Data
    ) {
      writer.name("leaveMyClassroom")
      LeaveMyClassroom.obj().toJson(writer, customScalarAdapters,
          value.leaveMyClassroom)
    }
  }

  public object LeaveMyClassroom : Adapter<LeaveMyClassroomMutation.LeaveMyClassroom> {
    /**
     * Index 0 is "success" and index 1 is "failureReason", which matches the numbered when
     * branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("success", "failureReason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaveMyClassroomMutation.LeaveMyClassroom {
      var _success: Boolean? = null
      var _failureReason: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // A nullable adapter is used here, so a JSON null is accepted and stored as null.
          1 -> _failureReason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only success is required. For example, {"success": false} alone gives success = false and
      // failureReason = null, while {"failureReason": null} alone fails at this check.
      if (_success == null) {
        missingField(reader, "success")
      }
      return LeaveMyClassroomMutation.LeaveMyClassroom(
          success = _success,
          failureReason = _failureReason
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaveMyClassroomMutation.LeaveMyClassroom
    ) {
      // Both fields are always written, with failureReason as JSON null when it has no value.
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)

      writer.name("failureReason")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.failureReason)
    }
  }
}
