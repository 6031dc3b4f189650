package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.SolutionQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object SolutionQuery_ResponseAdapter {
  public object Data : Adapter<SolutionQuery.Data> {
    /**
     * This index matches branch 0 in fromJson. Keep the list and the when in step.
     */
    public val RESPONSE_NAMES: List<String> = listOf("solution")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SolutionQuery.Data {
      var _solution: SolutionQuery.Solution? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // solution is a required object, and a missing "solution" key makes missingField below
          // throw.
          0 -> _solution = Adapters._obj(Solution).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return SolutionQuery.Data(
          solution = Assertions.missingField(reader, "solution", _solution)
        )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SolutionQuery.Data,
    ) {
      writer.name("solution")
      Adapters._obj(Solution).toJson(writer, customScalarAdapters, value.solution)
    }
  }

  public object Solution : Adapter<SolutionQuery.Solution> {
    /**
     * Names map by position to branches 0–6 in fromJson. For example, index 4 is "steps", so
     * inserting a name before it shifts every later branch.
     */
    public val RESPONSE_NAMES: List<String> = listOf("lens_id", "snap_id", "feedback_positive",
        "feedback_content", "steps", "snap", "type")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SolutionQuery.Solution {
      var _lens_id: Int? = null
      var snap_id: Int? = null
      var feedback_positive: Boolean? = null
      var feedback_content: String? = null
      var steps: List<SolutionQuery.Step?>? = null
      var snap: SolutionQuery.Snap? = null
      var type: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _lens_id = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> snap_id = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> feedback_positive = Adapters.NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> feedback_content = Adapters.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // Both the list and its elements may be null. A null "steps" gives null, and a null
          // element stays a null entry in the list.
          4 -> steps = Adapters._nullable(Adapters._list(Adapters._nullable(Adapters._obj(Step)))).fromJson(reader,
              customScalarAdapters)
          // snap is required here even though every field inside Snap is optional. A missing or
          // null "snap" fails at missingField below.
          5 -> snap = Adapters._obj(Snap).fromJson(reader, customScalarAdapters)
          6 -> type = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // lens_id, snap_id and snap must be present. feedback_positive, feedback_content, steps and
      // type fall back to null.
      return SolutionQuery.Solution(
          lens_id = Assertions.missingField(reader, "lens_id", _lens_id),
          snap_id = Assertions.missingField(reader, "snap_id", snap_id),
          feedback_positive = feedback_positive,
          feedback_content = feedback_content,
          steps = steps,
          snap = Assertions.missingField(reader, "snap", snap),
          type = type
        )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SolutionQuery.Solution,
    ) {
      writer.name("lens_id")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.lens_id)
      writer.name("snap_id")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.snap_id)
      writer.name("feedback_positive")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.feedback_positive)
      writer.name("feedback_content")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.feedback_content)
      writer.name("steps")
      Adapters._nullable(Adapters._list(Adapters._nullable(Adapters._obj(Step)))).toJson(writer,
          customScalarAdapters, value.steps)
      writer.name("snap")
      Adapters._obj(Snap).toJson(writer, customScalarAdapters, value.snap)
      writer.name("type")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  public object Snap : Adapter<SolutionQuery.Snap> {
    /**
     * Every field here is optional, so an empty object {} yields a Snap with three nulls, and
     * nothing here can throw for absence.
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
          0 -> source = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> additional_instructions = Adapters.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> extracted_text = Adapters.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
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
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.source)
      writer.name("additional_instructions")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.additional_instructions)
      writer.name("extracted_text")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.extracted_text)
    }
  }

  public object Step : Adapter<SolutionQuery.Step> {
    /**
     * The position of each name decides its branch: 0 reads step_number, 1 reads step_content.
     */
    public val RESPONSE_NAMES: List<String> = listOf("step_number", "step_content")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SolutionQuery.Step {
      var step_number: Int? = null
      var step_content: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the Step itself, which may be null in the list, both of its fields are
          // required. A step missing either one makes missingField throw for the whole response.
          0 -> step_number = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> step_content = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return SolutionQuery.Step(
          step_number = Assertions.missingField(reader, "step_number", step_number),
          step_content = Assertions.missingField(reader, "step_content", step_content)
        )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SolutionQuery.Step,
    ) {
      // Both fields are written unconditionally because the model holds them as non-null.
      writer.name("step_number")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.step_number)
      writer.name("step_content")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.step_content)
    }
  }
}
