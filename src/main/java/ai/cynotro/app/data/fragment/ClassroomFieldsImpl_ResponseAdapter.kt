/*
 * Converts the ClassroomFields fragment and its teacher entries between JSON and Kotlin objects.
 * In fromJson, fields are read in whatever order they arrive into nullable locals, and the data
 * class is built only after the loop ends. Every field except school_name is required. toJson
 * writes the six fields in a fixed order. The outer adapter passes each classroom_teachers element
 * to the nested Classroom_teacher adapter.
 */
package ai.cynotro.app.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ClassroomFieldsImpl_ResponseAdapter {
  object ClassroomFields : Adapter<ai.cynotro.app.data.fragment.ClassroomFields> {
    /**
     * Each name's position here must match its branch in fromJson's when, so reordering this list
     * would send values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> =
        listOf("name", "uuid", "school_name", "is_math_only", "is_tutor_mode_only",
        "classroom_teachers")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ai.cynotro.app.data.fragment.ClassroomFields {
      var name: String? = null
      var uuid: String? = null
      var school_name: String? = null
      var is_math_only: Boolean? = null
      var is_tutor_mode_only: Boolean? = null
      var classroom_teachers: List<ai.cynotro.app.data.fragment.ClassroomFields.Classroom_teacher?>? = null
      // Keys may come in any order; for example "is_math_only" matches index 3 and is read by
      // BooleanAdapter.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            name = StringAdapter.fromJson(reader, customScalarAdapters)

          1 ->
            uuid = StringAdapter.fromJson(reader, customScalarAdapters)

          2 ->
            school_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          3 ->
            is_math_only = BooleanAdapter.fromJson(reader, customScalarAdapters)

          4 ->
            is_tutor_mode_only = BooleanAdapter.fromJson(reader, customScalarAdapters)

          // The list itself is required, but its entries may be null: [{"name":"A"}, null] yields
          // two elements, the second null.
          5 ->
            classroom_teachers =
                Classroom_teacher.obj().nullable().list().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // school_name may stay null when it is absent or null. Every other field that is still null
      // goes to missingField instead of reaching the constructor.
      return ai.cynotro.app.data.fragment.ClassroomFields(
        name = name ?: missingField(reader, "name"),
        uuid = uuid ?: missingField(reader, "uuid"),
        school_name = school_name,
        is_math_only = is_math_only ?: missingField(reader, "is_math_only"),
        is_tutor_mode_only = is_tutor_mode_only ?: missingField(reader, "is_tutor_mode_only"),
        classroom_teachers = classroom_teachers ?: missingField(reader, "classroom_teachers"),
      )
    }

    /**
     * Writes only name/value pairs with no beginObject or endObject, so the enclosing object must
     * already be open.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ai.cynotro.app.data.fragment.ClassroomFields,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("uuid")
      StringAdapter.toJson(writer, customScalarAdapters, value.uuid)
      writer.name("school_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.school_name)
      writer.name("is_math_only")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.is_math_only)
      writer.name("is_tutor_mode_only")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.is_tutor_mode_only)
      writer.name("classroom_teachers")
      Classroom_teacher.obj().nullable().list().toJson(writer, customScalarAdapters,
          value.classroom_teachers)
    }
  }

  /**
   * Decodes and encodes one classroom_teachers entry, the part that the obj().nullable().list()
   * chain above calls for each non-null element.
   */
  object Classroom_teacher :
      Adapter<ai.cynotro.app.data.fragment.ClassroomFields.Classroom_teacher> {
    val RESPONSE_NAMES: List<String> = listOf("name")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ai.cynotro.app.data.fragment.ClassroomFields.Classroom_teacher {
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            name = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // A teacher object without a name goes to missingField rather than being created.
      return ai.cynotro.app.data.fragment.ClassroomFields.Classroom_teacher(
        name = name ?: missingField(reader, "name"),
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ai.cynotro.app.data.fragment.ClassroomFields.Classroom_teacher,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
