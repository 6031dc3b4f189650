/*
 * Defines an Apollo GraphQL query that fetches a page of snaps, each with its solutions,
 * optionally narrowed by filters. Requests carry the fixed document string, plus variables written
 * by the generated variables adapter. Responses are parsed from JSON by the response adapter into
 * Data, Snap and Solution, guided by the selections that rootField compiles.
 */
package ai.cynotro.app.data

import ai.cynotro.app.data.adapter.SnapsQuery_ResponseAdapter
import ai.cynotro.app.data.adapter.SnapsQuery_VariablesAdapter
import ai.cynotro.app.data.selections.SnapsQuerySelections
import ai.cynotro.app.data.type.PaginationInput
import ai.cynotro.app.data.type.SnapFilterInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * pagination is required, matching PaginationInput! in the document. filters defaults to
 * Optional.Absent, which Apollo omits from the request, unlike Present(null).
 */
data class SnapsQuery(
  val pagination: PaginationInput,
  val filters: Optional<List<SnapFilterInput>> = Optional.Absent,
) : Query<SnapsQuery.Data> {
  /**
   * The hash identifies this operation, so Apollo can send it instead of the full document when
   * persisted queries are used.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    SnapsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * obj() wraps the Data adapter so it reads a JSON object.
   */
  override fun adapter(): Adapter<Data> = SnapsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
      name = "data",
      type = ai.cynotro.app.data.type.Query.type
    )
    .selections(SnapsQuerySelections.__root)
    .build()

  data class Data(
    val snaps: List<Snap>,
  ) : Query.Data

  /**
   * Property names keep the snake_case field names selected in the document, and the nullable
   * types mark fields that may arrive as null.
   */
  data class Snap(
    val id: Int,
    val file_upload_id: Int,
    val lens_id: Int,
    val created_at: String,
    val source: String?,
    val additional_instructions: String?,
    val extracted_text: String?,
    val redefined_problem: String?,
    val solutions: List<Solution>,
  )

  data class Solution(
    val id: Int,
    val type: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "64c7e5b5432cc7b31863d98f530d5b4d9bd9f57a186515010857b7c8a72be791"

    /**
     * ${'$'} produces a literal dollar sign, so the GraphQL variable markers are not read as
     * Kotlin string templates.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query Snaps(${'$'}pagination: PaginationInput!, ${'$'}filters: [SnapFilterInput!]) { snaps(pagination: ${'$'}pagination, filters: ${'$'}filters) { id file_upload_id lens_id created_at source additional_instructions extracted_text redefined_problem solutions { id type } } }"

    const val OPERATION_NAME: String = "Snaps"
  }
}
