/*
 * Converts the JSON response of SnapsQuery to and from SnapsQuery.Data, which holds a list of Snap
 * objects, each with a short list of Solution summaries. Data reads the "snaps" array through
 * Snap.obj().list(). Each Snap reads its scalars and a list of Solution entries that carry only id
 * and type. Each fromJson gathers values in local nullable variables as selectName maps keys to
 * RESPONSE_NAMES indices, calls missingField for any required value left null, then builds the
 * object. Each toJson writes every field back in list order.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.SnapsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object SnapsQuery_ResponseAdapter {
  object Data : Adapter<SnapsQuery.Data> {
    /**
     * Only "snaps" is recognised at this level; its index 0 matches the single when branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "snaps"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapsQuery.Data {
      var snaps: List<SnapsQuery.Snap>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The top-level array is required and so is each entry, so a response of [null] fails
          // to parse.
          0 -> snaps = Snap.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An empty array passes this check; only an absent key leaves snaps null.
      if (snaps == null) {
        missingField(reader, "snaps")
      }
      return SnapsQuery.Data(
        snaps = snaps
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SnapsQuery.Data
    ) {
      writer.name("snaps")
      // obj().list() writes a JSON array holding one object per Snap, in list order.
      Snap.obj().list().toJson(writer, customScalarAdapters, value.snaps)
    }
  }

  object Snap : Adapter<SnapsQuery.Snap> {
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

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapsQuery.Snap {
      var id: Int? = null
      var file_upload_id: Int? = null
      var lens_id: Int? = null
      var created_at: String? = null
      var source: String? = null
      var additional_instructions: String? = null
      var extracted_text: String? = null
      var redefined_problem: String? = null
      // Elements are non-null, matching the Solution.obj().list() chain used below.
      var solutions: List<SnapsQuery.Solution>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> file_upload_id = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> lens_id = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> created_at = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> source = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> additional_instructions = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> extracted_text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> redefined_problem = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // There is no nullable() between obj() and list(), so an array such as [{"id":1}, null]
          // fails on its null entry instead of yielding a null element.
          8 -> solutions = Solution.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The checks run in order, so the first absent key is the one named. source and the other
      // text fields are never checked and stay null when absent.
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
      return SnapsQuery.Snap(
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
      value: SnapsQuery.Snap
    ) {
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
      // This chain mirrors the one in fromJson, so every written solution entry is a full object
      // and never null.
      Solution.obj().list().toJson(writer, customScalarAdapters, value.solutions)
    }
  }

  object Solution : Adapter<SnapsQuery.Solution> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "type"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapsQuery.Solution {
      var id: Int? = null
      var type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          // type is nullable and unchecked; a solution such as {"id":5} parses to Solution(id = 5,
          // type = null).
          1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is the only required Solution field.
      if (id == null) {
        missingField(reader, "id")
      }
      return SnapsQuery.Solution(
        id = id,
        type = type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SnapsQuery.Solution
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      // type is always written, as an explicit JSON null when it has no value.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }
}
