/*
 * Maps the JSON response of the solution query to SolutionQuery.Data and back again. Data holds a
 * required "solution" object that is read by Solution. Solution hands the nested "snap" object to
 * Snap and each element of the optional "steps" array to Step. Each fromJson scans keys with
 * selectName into local nullable variables and checks the required ones through missingField only
 * after the loop ends. Each toJson writes every key in the order of its RESPONSE_NAMES.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.SolutionQuery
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

public object SolutionQuery_ResponseAdapter {
  public object Data : Adapter<SolutionQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("solution")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SolutionQuery.Data {
      var _solution: SolutionQuery.Solution? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps Solution so that the nested JSON object is opened and closed around
          // Solution.fromJson.
          0 -> _solution = Solution.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A response without "solution" throws here instead of producing a Data with no solution.
      return SolutionQuery.Data(
          solution = _solution ?: missingField(reader, "solution")
        )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SolutionQuery.Data,
    ) {
      writer.name("solution")
      Solution.obj().toJson(writer, customScalarAdapters, value.solution)
    }
  }

  public object Solution : Adapter<SolutionQuery.Solution> {
    /**
     * Seven names, matched by index against the branches 0 to 6 below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("lens_id", "snap_id", "feedback_positive",
        "feedback_content", "steps", "snap", "type")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SolutionQuery.Solution {
      var _lens_id: Int? = null
      var snap_id: Int? = null
      var feedback_positive: Boolean? = null
      var feedback_content: String? = null
      var steps: List<SolutionQuery.Step>? = null
      var snap: SolutionQuery.Snap? = null
      var type: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _lens_id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> snap_id = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> feedback_positive = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> feedback_content = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // The list may be null but its elements may not. A null "steps" gives null, and a null
          // element fails the parse.
          4 -> steps = Step.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          // snap has no nullable() wrapper, unlike steps, so it is required both as a key and as a
          // value.
          5 -> snap = Snap.obj().fromJson(reader, customScalarAdapters)
          6 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only lens_id, snap_id and snap are required. For example,
      // {"lens_id":3,"snap_id":9,"snap":{}} gives a Solution with null feedback, steps and type,
      // and a Snap whose three fields are all null.
      return SolutionQuery.Solution(
          lens_id = _lens_id ?: missingField(reader, "lens_id"),
          snap_id = snap_id ?: missingField(reader, "snap_id"),
          feedback_positive = feedback_positive,
          feedback_content = feedback_content,
          steps = steps,
          snap = snap ?: missingField(reader, "snap"),
          type = type
        )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SolutionQuery.Solution,
    ) {
      writer.name("lens_id")
      IntAdapter.toJson(writer, customScalarAdapters, value.lens_id)
      writer.name("snap_id")
      IntAdapter.toJson(writer, customScalarAdapters, value.snap_id)
      writer.name("feedback_positive")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.feedback_positive)
      writer.name("feedback_content")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.feedback_content)
      writer.name("steps")
      // With nullable(), a null steps list is written as JSON null and the key is still present.
      Step.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.steps)
      writer.name("snap")
      Snap.obj().toJson(writer, customScalarAdapters, value.snap)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  public object Snap : Adapter<SolutionQuery.Snap> {
    /**
     * All three names are optional, so Snap.fromJson never calls missingField.
     */
    public val RESPONSE_NAMES: List<String> = listOf("source", "additional_instructions",
        "extracted_text")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SolutionQuery.Snap {
      var source: String? = null
      var additional_instructions: String? = null
      var extracted_text: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> source = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> additional_instructions = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> extracted_text = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // An empty object gives Snap(null, null, null), and absent keys and JSON nulls are handled
      // the same way.
      return SolutionQuery.Snap(
          source = source,
          additional_instructions = additional_instructions,
          extracted_text = extracted_text
        )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SolutionQuery.Snap,
    ) {
      writer.name("source")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.source)
      writer.name("additional_instructions")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.additional_instructions)
      writer.name("extracted_text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.extracted_text)
    }
  }

  public object Step : Adapter<SolutionQuery.Step> {
    /**
     * Two names, matched by index against branches 0 and 1.
     */
    public val RESPONSE_NAMES: List<String> = listOf("step_number", "step_content")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SolutionQuery.Step {
      var step_number: Int? = null
      var step_content: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Like the Step itself, which may not be null in the list, both of its fields are
          // required. A step missing either one makes missingField throw for the whole response.
          0 -> step_number = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> step_content = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // For example, {"step_number":1} has no "step_content", so the second check throws and the
      // whole response fails, not just this step.
      return SolutionQuery.Step(
          step_number = step_number ?: missingField(reader, "step_number"),
          step_content = step_content ?: missingField(reader, "step_content")
        )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SolutionQuery.Step,
    ) {
      // Both fields are non-null, so the non-nullable adapters write them directly.
      writer.name("step_number")
      IntAdapter.toJson(writer, customScalarAdapters, value.step_number)
      writer.name("step_content")
      StringAdapter.toJson(writer, customScalarAdapters, value.step_content)
    }
  }
}
