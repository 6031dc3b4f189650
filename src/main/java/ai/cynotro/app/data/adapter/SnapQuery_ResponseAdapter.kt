/*
 * Converts the JSON response of SnapQuery to and from SnapQuery.Data and its nested Snap, Solution
 * and Step objects. Data reads "snap" through Snap.obj(). Snap reads its scalars and a list of
 * possibly-null Solution entries, and each Solution may hold a list of Steps. Every fromJson
 * gathers values into local nullable variables as selectName maps keys to RESPONSE_NAMES indices.
 * It then calls missingField for each required value left null and builds the object. Every toJson
 * writes all fields back in list order, reaching nested types through the same obj(), list() and
 * nullable() chains.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.SnapQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Data reaches Snap, Snap reaches Solution and Solution reaches Step by naming the sibling adapter
 * objects directly.
 */
object SnapQuery_ResponseAdapter {
  object Data : Adapter<SnapQuery.Data> {
    /**
     * The position of a name in this list is the number selectName returns, so the when branches
     * depend on this order; inserting a name shifts every later branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "snap"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapQuery.Data {
      var snap: SnapQuery.Snap? = null
      // Keys may arrive in any order, and a repeated key overwrites the earlier value. The else
      // branch leaves the loop once selectName reports no further listed name.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the Snap adapter so the nested object's braces are consumed around
          // Snap.fromJson, which itself reads only the fields inside.
          0 -> snap = Snap.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField never returns (its result type is Nothing), so after this check the compiler
      // treats snap as non-null, which the constructor below needs.
      if (snap == null) {
        missingField(reader, "snap")
      }
      return SnapQuery.Data(
        snap = snap
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SnapQuery.Data
    ) {
      // No object braces are written here, so the caller must already have opened the enclosing
      // object.
      writer.name("snap")
      Snap.obj().toJson(writer, customScalarAdapters, value.snap)
    }
  }

  object Snap : Adapter<SnapQuery.Snap> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "file_upload_id",
      "lens_id",
      "created_at",
      "source",
      "additional_instructions",
      "extracted_text",
      "redefined_problem",
      "solutions"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapQuery.Snap {
      // Every field starts null. After the loop, null means the key never arrived or, for the
      // Nullable adapters, arrived as JSON null; the two cases are not told apart.
      var id: Int? = null
      var file_upload_id: Int? = null
      var lens_id: Int? = null
      var created_at: String? = null
      var source: String? = null
      var additional_instructions: String? = null
      var extracted_text: String? = null
      var redefined_problem: String? = null
      var solutions: List<SnapQuery.Solution?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter reads a non-null Int, so a key present with JSON null does not parse here;
          // only an absent key reaches missingField below.
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> file_upload_id = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> lens_id = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> created_at = StringAdapter.fromJson(reader, customScalarAdapters)
          // source through redefined_problem use nullable adapters and are never checked below, so
          // absent or null values simply stay null in the Snap.
          4 -> source = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> additional_instructions = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> extracted_text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> redefined_problem = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Entries may be null but the array itself must be present; for example [{...}, null]
          // yields a two-item list whose second item is null.
          8 -> solutions = Solution.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The checks run in this order, so the first absent key is the one reported: a response
      // lacking both lens_id and solutions fails naming lens_id.
      if (id == null) {
        missingField(reader, "id")
      }
      if (file_upload_id == null) {
        missingField(reader, "file_upload_id")
      }
      if (lens_id == null) {
        missingField(reader, "lens_id")
      }
      if (created_at == null) {
        missingField(reader, "created_at")
      }
      if (solutions == null) {
        missingField(reader, "solutions")
      }
      return SnapQuery.Snap(
        id = id,
        file_upload_id = file_upload_id,
        lens_id = lens_id,
        created_at = created_at,
        source = source,
        additional_instructions = additional_instructions,
        extracted_text = extracted_text,
        redefined_problem = redefined_problem,
        solutions = solutions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SnapQuery.Snap
    ) {
      // Every field is written, nullable ones included, so null values appear as explicit JSON
      // nulls rather than being left out.
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("file_upload_id")
      IntAdapter.toJson(writer, customScalarAdapters, value.file_upload_id)
      writer.name("lens_id")
      IntAdapter.toJson(writer, customScalarAdapters, value.lens_id)
      writer.name("created_at")
      StringAdapter.toJson(writer, customScalarAdapters, value.created_at)
      writer.name("source")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.source)
      writer.name("additional_instructions")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.additional_instructions)
      writer.name("extracted_text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.extracted_text)
      writer.name("redefined_problem")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.redefined_problem)
      writer.name("solutions")
      // This chain mirrors the one in fromJson, so reading back what is written here gives the
      // same nesting and nullability.
      Solution.obj().nullable().list().toJson(writer, customScalarAdapters, value.solutions)
    }
  }

  object Solution : Adapter<SnapQuery.Solution> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "lens_id",
      "feedback_positive",
      "feedback_content",
      "steps",
      "type",
      "solution_json",
      "tutoring_json"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapQuery.Solution {
      var id: Int? = null
      var lens_id: Int? = null
      var feedback_positive: Boolean? = null
      var feedback_content: String? = null
      var steps: List<SnapQuery.Step>? = null
      var type: String? = null
      var solution_json: String? = null
      var tutoring_json: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> lens_id = IntAdapter.fromJson(reader, customScalarAdapters)
          // feedback_positive is Boolean?, so a missing key and a JSON null both leave it null.
          2 -> feedback_positive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> feedback_content = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Here nullable() follows list(), unlike solutions above, so steps may be null as a
          // whole but not per element.
          4 -> steps = Step.obj().list().nullable().fromJson(reader, customScalarAdapters)
          5 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> solution_json = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> tutoring_json = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id and lens_id are required; every other Solution field, steps included, may be
      // absent.
      if (id == null) {
        missingField(reader, "id")
      }
      if (lens_id == null) {
        missingField(reader, "lens_id")
      }
      return SnapQuery.Solution(
        id = id,
        lens_id = lens_id,
        feedback_positive = feedback_positive,
        feedback_content = feedback_content,
        steps = steps,
        type = type,
        solution_json = solution_json,
        tutoring_json = tutoring_json
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SnapQuery.Solution
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("lens_id")
      IntAdapter.toJson(writer, customScalarAdapters, value.lens_id)
      writer.name("feedback_positive")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.feedback_positive)
      writer.name("feedback_content")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.feedback_content)
      writer.name("steps")
      // A null steps value is written as JSON null, while each present Step is written as a full
      // object.
      Step.obj().list().nullable().toJson(writer, customScalarAdapters, value.steps)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("solution_json")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.solution_json)
      writer.name("tutoring_json")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tutoring_json)
    }
  }

  object Step : Adapter<SnapQuery.Step> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "step_number",
      "step_content"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapQuery.Step {
      var id: Int? = null
      var step_number: Int? = null
      var step_content: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> step_number = IntAdapter.fromJson(reader, customScalarAdapters)
          // step_content uses the non-null StringAdapter, unlike most text fields here, so every
          // Step must carry its text.
          2 -> step_content = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three Step fields are required. The exception from any one of them propagates out
      // through the list and Solution adapters and stops parsing of the whole response.
      if (id == null) {
        missingField(reader, "id")
      }
      if (step_number == null) {
        missingField(reader, "step_number")
      }
      if (step_content == null) {
        missingField(reader, "step_content")
      }
      return SnapQuery.Step(
        id = id,
        step_number = step_number,
        step_content = step_content
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SnapQuery.Step
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("step_number")
      IntAdapter.toJson(writer, customScalarAdapters, value.step_number)
      writer.name("step_content")
      StringAdapter.toJson(writer, customScalarAdapters, value.step_content)
    }
  }
}
