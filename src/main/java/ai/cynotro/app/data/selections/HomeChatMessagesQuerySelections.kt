/*
 * Compiled selections for a query reading homeChatMessages, a non-null list of ChatMessage objects
 * fetched with the pagination variable as its only argument. __root attaches the per-message
 * fields in __homeChatMessages to that list field, so every list element is read with the same
 * selection set.
 */
package ai.cynotro.app.data.selections

import ai.cynotro.app.data.type.ChatMessage
import ai.cynotro.app.data.type.GraphQLInt
import ai.cynotro.app.data.type.GraphQLString
import ai.cynotro.app.data.type.Query

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object HomeChatMessagesQuerySelections {
  /**
   * Field names mix snake_case (chat_id, created_at, step_id, message_number, solution_id) with
   * camelCase lensName, and they must match the server's names exactly. step_id, solution_id and
   * lensName are nullable; the rest are declared non-null.
   */
  private val __homeChatMessages: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "chat_id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "created_at",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "created_at",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "content",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "step_id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "message_number",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "solution_id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "source",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lensName",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The pagination variable is passed through whole, and its shape is set by the
   * Query.__homeChatMessages_pagination argument definition rather than here. The list is
   * non-null, while its element type has no notNull.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "homeChatMessages",
      type = ChatMessage.type.list().notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(Query.__homeChatMessages_pagination)
          .value(CompiledVariable("pagination")).build()
      ))
      .selections(__homeChatMessages)
      .build()
  )
}
