/*
 * Describes a GraphQL query, for Apollo Kotlin, that fetches one snap by integer id along with its
 * solutions and their steps. The client writes snapId through the variables adapter and sends the
 * document text and id. It then parses the reply with the response adapter into nested Data, Snap,
 * Solution and Step values. rootField links that parse to the generated selections under the
 * schema's Query type.
 */
package ai.cynotro.app.data

import ai.cynotro.app.data.adapter.SnapQuery_ResponseAdapter
import ai.cynotro.app.data.adapter.SnapQuery_VariablesAdapter
import ai.cynotro.app.data.selections.SnapQuerySelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class SnapQuery(
  val snapId: Int
) : Query<SnapQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes withDefaultValues through unchanged, so the generated adapter decides which variables
    // are written.
    SnapQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * obj() wraps the generated Data adapter so it reads the reply's JSON object as an
   * Adapter<Data>.
   */
  override fun adapter(): Adapter<Data> = SnapQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ai.cynotro.app.data.type.Query.type
  )
    .selections(SnapQuerySelections.__root)
    .build()

  data class Data(
    val snap: Snap,
  ) : Query.Data

  data class Snap(
    val id: Int,
    val file_upload_id: Int,
    val lens_id: Int,
    val created_at: String,
    val source: String?,
    val additional_instructions: String?,
    val extracted_text: String?,
    val redefined_problem: String?,
    val solutions: List<Solution?>,
  )

  /**
   * The solutions list may hold null entries, while a solution's steps list may itself be null.
   */
  data class Solution(
    val id: Int,
    val lens_id: Int,
    val feedback_positive: Boolean?,
    val feedback_content: String?,
    val steps: List<Step>?,
    val type: String?,
    val solution_json: String?,
    val tutoring_json: String?,
  )

  data class Step(
    val id: Int,
    val step_number: Int,
    val step_content: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "e0229434e4ea066fc897ccd2a06c8720244f8f9e5c6b8e879da3cf8585aabc08"

    /**
     * ${'$'} yields a literal dollar sign, because a bare $ would start a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query Snap(${'$'}snapId: Int!) { snap(id: ${'$'}snapId) { id file_upload_id lens_id created_at source additional_instructions extracted_text redefined_problem solutions { id lens_id feedback_positive feedback_content steps { id step_number step_content } type solution_json tutoring_json } } }"

    const val OPERATION_NAME: String = "Snap"
  }
}
