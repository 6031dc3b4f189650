/*
 * Describes one GraphQL query that fetches a solution's chat messages, page by page, for the
 * Apollo client. The client writes the two constructor values through the variables adapter and
 * parses the JSON reply through the response adapter into Data, a list of SolutionChatMessage
 * rows. The query text, name and id are companion values, so every instance shares them and only
 * the variables differ.
 */
package ai.cynotro.app.data

import ai.cynotro.app.data.adapter.SolutionChatMessagesQuery_ResponseAdapter
import ai.cynotro.app.data.adapter.SolutionChatMessagesQuery_VariablesAdapter
import ai.cynotro.app.data.selections.SolutionChatMessagesQuerySelections
import ai.cynotro.app.data.type.PaginationInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class SolutionChatMessagesQuery(
    val solutionId: Int,
    val pagination: PaginationInput,
) : com.apollographql.apollo.api.Query<SolutionChatMessagesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writing is handed to the variables adapter, which gets this instance and so reads solutionId
    // and pagination from it.
    SolutionChatMessagesQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the Data adapter so it reads and writes a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = SolutionChatMessagesQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as the schema's Query type, and its selections list the
   * fields this query asks for.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ai.cynotro.app.data.type.Query.type
  )
    .selections(selections = SolutionChatMessagesQuerySelections.__root)
    .build()

  public data class Data(
    public val solutionChatMessages: List<SolutionChatMessage>,
  ) : Query.Data

  /**
   * Nullable fields such as step_id or lensName may be absent from a message, while non-null ones
   * such as content are required.
   */
  public data class SolutionChatMessage(
    public val id: Int,
    public val chat_id: Int,
    public val created_at: String,
    public val content: String,
    public val step_id: Int?,
    public val step_number: Int?,
    public val message_number: Int,
    public val solution_id: Int?,
    public val source: String,
    public val lensName: String?,
    public val is_correct: Boolean?,
    public val end_of_lesson: Boolean?,
    public val file_upload_id: Int?,
  )

  public companion object {
    /**
     * Returned by id(). It is fixed text and is not computed from the document at run time.
     */
    public const val OPERATION_ID: String =
        "14ad68f59945ccca0ab92438bdc6b0162bb2f7908ecc273d7e56b574c07f74dd"

    /**
     * Writing ${'$'} puts a literal dollar sign into the text, so Kotlin does not treat
     * $solutionId as a string template.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "query SolutionChatMessages(${'$'}solutionId: Int!, ${'$'}pagination: PaginationInput!) { solutionChatMessages(solutionId: ${'$'}solutionId, pagination: ${'$'}pagination) { id chat_id created_at content step_id step_number message_number solution_id source lensName is_correct end_of_lesson file_upload_id } }"

    public const val OPERATION_NAME: String = "SolutionChatMessages"
  }
}
