/*
 * Defines a GraphQL query that fetches one solution by its integer id through Apollo's Query
 * interface. The solutionId property is the only variable, and serializeVariables hands it to a
 * variables adapter. The response JSON is read by the Data response adapter into the nested Data,
 * Solution, Step and Snap classes. rootField builds the compiled field tree under "data" on the
 * Query schema type. id, document and name return the companion constants that identify the
 * operation to the client.
 */
package ai.cynotro.app.data

import ai.cynotro.app.data.adapter.SolutionQuery_ResponseAdapter
import ai.cynotro.app.data.adapter.SolutionQuery_VariablesAdapter
import ai.cynotro.app.data.selections.SolutionQuerySelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class SolutionQuery(val solutionId: Int) : Query<SolutionQuery.Data> {

  data class Data(val solution: Solution) : Query.Data

  /**
   * lens_id, snap_id and snap are non-null Kotlin types, while the other fields may be null,
   * including the steps list itself.
   */
  data class Solution(
    val lens_id: Int,
    val snap_id: Int,
    val feedback_positive: Boolean?,
    val feedback_content: String?,
    val steps: List<Step>?,
    val snap: Snap,
    val type: String?,
  )

  data class Step(
    val step_number: Int,
    val step_content: String,
  )

  data class Snap(
    val source: String?,
    val additional_instructions: String?,
    val extracted_text: String?,
  )

  companion object {
    const val OPERATION_ID: String = "77f4e9ba5c11324647e5ff2740add053c0d5364af55487a7bff056c177391594"

    /**
     * Each field named in this string has a matching property in the data classes, so a change to
     * one must be made to the other as well. The escaped dollar signs keep $solutionId literal in
     * the Kotlin string.
     */
    val OPERATION_DOCUMENT: String
      get() = "query Solution(\$solutionId: Int!) { solution(id: \$solutionId) { lens_id snap_id feedback_positive feedback_content steps { step_number step_content } snap { source additional_instructions extracted_text } type } }"

    const val OPERATION_NAME: String = "Solution"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    SolutionQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * obj() wraps the Data adapter so that it reads a JSON object.
   */
  override fun adapter(): Adapter<Data> = SolutionQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ai.cynotro.app.data.type.Query.type)
          .selections(selections = SolutionQuerySelections.__root)
          .build()
}
