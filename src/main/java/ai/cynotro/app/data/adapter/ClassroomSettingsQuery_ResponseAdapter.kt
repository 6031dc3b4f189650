/*
 * Converts between the classroom settings query's JSON response and its Kotlin data classes. The
 * Data adapter reads the single classroomSettings field and hands that object to the
 * ClassroomSettings adapter, wrapped so a JSON null gives a null value. The ClassroomSettings
 * adapter reads the three booleans. Each reader loops on selectName and stops at the first result
 * outside its name list. The writers emit the same fields in a fixed order.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.ClassroomSettingsQuery

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ClassroomSettingsQuery_ResponseAdapter {
  object Data : Adapter<ClassroomSettingsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "classroomSettings",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ClassroomSettingsQuery.Data {
      // Stays null when the field never appears, giving Data a null classroomSettings.
      var _classroomSettings: ClassroomSettingsQuery.ClassroomSettings? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null result instead of a failed parse.
          0 -> _classroomSettings =
              ClassroomSettings.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ClassroomSettingsQuery.Data(_classroomSettings)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ClassroomSettingsQuery.Data,
    ) {
      // The field name must be written before its value for the JSON to be well formed.
      writer.name("classroomSettings")
      ClassroomSettings.obj().nullable().toJson(writer, customScalarAdapters,
          value.classroomSettings)
    }
  }

  object ClassroomSettings : Adapter<ClassroomSettingsQuery.ClassroomSettings> {
    val RESPONSE_NAMES: List<String> = listOf(
      "isMathOnly",
      "isTeacherChat",
      "isStepsHidden",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ClassroomSettingsQuery.ClassroomSettings {
      // Kept nullable so an absent field can be told apart from an explicit false.
      var _isMathOnly: Boolean? = null
      var _isTeacherChat: Boolean? = null
      var _isStepsHidden: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Branch numbers are positions in RESPONSE_NAMES, so a name such as "isTeacherChat" at
          // index 1 fills the second flag. Reordering the list without the branches would swap
          // values.
          0 -> _isMathOnly = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isTeacherChat = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isStepsHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing flag fails the parse instead of defaulting to false; checkFieldNotMissing throws,
      // so the values below are non-null.
      if (_isMathOnly == null) {
        checkFieldNotMissing(_isMathOnly, "isMathOnly")
      }
      if (_isTeacherChat == null) {
        checkFieldNotMissing(_isTeacherChat, "isTeacherChat")
      }
      if (_isStepsHidden == null) {
        checkFieldNotMissing(_isStepsHidden, "isStepsHidden")
      }
      return ClassroomSettingsQuery.ClassroomSettings(
        isMathOnly = _isMathOnly!!,
        isTeacherChat = _isTeacherChat!!,
        isStepsHidden = _isStepsHidden!!
      )
    }

    /**
     * Writes all three flags in list order, while fromJson accepts them in any order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ClassroomSettingsQuery.ClassroomSettings,
    ) {
      writer.name("isMathOnly")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isMathOnly)

      writer.name("isTeacherChat")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isTeacherChat)

      writer.name("isStepsHidden")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isStepsHidden)
    }
  }
}
