/*
 * Describes a GraphQL query that fetches home chat messages for one page, chosen by a
 * PaginationInput variable. The Apollo runtime calls serializeVariables to write that variable as
 * JSON and sends the operation text or its id. It then decodes the response through adapter() into
 * Data, which holds a list of HomeChatMessage. rootField() exposes the same selection tree below
 * the schema's Query type.
 */
package ai.cynotro.app.data

import ai.cynotro.app.data.adapter.HomeChatMessagesQuery_ResponseAdapter
import ai.cynotro.app.data.adapter.HomeChatMessagesQuery_VariablesAdapter
import ai.cynotro.app.data.selections.HomeChatMessagesQuerySelections
import ai.cynotro.app.data.type.PaginationInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class HomeChatMessagesQuery(
  val pagination: PaginationInput
) : Query<HomeChatMessagesQuery.Data> {
  /**
   * Returns a fixed hash that identifies this operation's text, so a server that supports
   * persisted queries can accept it in place of the full document.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Passes this instance to the generated variables adapter, which writes the pagination field;
    // withDefaultValues is forwarded unchanged.
    HomeChatMessagesQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * obj() wraps the Data adapter so it reads a JSON object, and Data is built from the response's
   * 'data' field.
   */
  override fun adapter(): Adapter<Data> = HomeChatMessagesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      ai.cynotro.app.data.type.Query.type)
      .selections(HomeChatMessagesQuerySelections.__root)
      .build()

  /**
   * Data class
   *   at 'data'
   */
  data class Data(
    val homeChatMessages: List<HomeChatMessage>
  ) : Query.Data

  /**
   * HomeChatMessage class
   *   at 'data.homeChatMessages'
   */
  data class HomeChatMessage(
    val id: Int,
    val chat_id: Int,
    val created_at: String,
    val content: String,
    val step_id: Int?,
    val message_number: Int,
    val solution_id: Int?,
    val source: String,
    val lensName: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "d7cadfba9dc378b88edfaf17f1b4d5eff93680ae37ded0172c39cd65271b6d69"

    /**
     * The getter rebuilds the string on each access; ${'$'} emits a literal dollar sign, because a
     * bare $ would start Kotlin string interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query HomeChatMessages(${'$'}pagination: PaginationInput!) { homeChatMessages(pagination: ${'$'}pagination) { id chat_id created_at created_at content step_id message_number solution_id source lensName } }"

    const val OPERATION_NAME: String = "HomeChatMessages"
  }
}
