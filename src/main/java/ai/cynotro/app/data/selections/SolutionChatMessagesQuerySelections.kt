/*
 * Describes the field tree of the query that returns the chat messages of one solution, chosen by
 * the solutionId variable and paged by the pagination variable. It has one flat level: __root
 * holds the solutionChatMessages field, and __solutionChatMessages holds that field's scalar
 * fields. __solutionChatMessages is declared first so that it is initialized before __root reads
 * it.
 */
package ai.cynotro.app.data.selections

import ai.cynotro.app.data.type.ChatMessage
import ai.cynotro.app.data.type.GraphQLBoolean
import ai.cynotro.app.data.type.GraphQLInt
import ai.cynotro.app.data.type.GraphQLString
import ai.cynotro.app.data.type.Query
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object SolutionChatMessagesQuerySelections {
  /**
   * id, chat_id, created_at, content, message_number and source are non-null. step_id,
   * step_number, solution_id, lensName, is_correct, end_of_lesson and file_upload_id may come back
   * null, so code reading them must handle their absence. lensName is the only camelCase name in
   * the list.
   */
  private val __solutionChatMessages: List<CompiledSelection> = listOf(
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
      name = "content",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "step_id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "step_number",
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
    ).build(),
    CompiledField.Builder(
      name = "is_correct",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "end_of_lesson",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "file_upload_id",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * Both argument values are CompiledVariable references, bound from the operation's pagination
   * and solutionId variables at execution time.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "solutionChatMessages",
      type = ChatMessage.type.list().notNull()
    )
      .arguments(
        listOf(
          CompiledArgument.Builder(Query.__solutionChatMessages_pagination)
            .value(CompiledVariable("pagination"))
            .build(),
          CompiledArgument.Builder(Query.__solutionChatMessages_solutionId)
            .value(CompiledVariable("solutionId"))
            .build()
        )
      )
      .selections(__solutionChatMessages)
      .build()
  )
}
