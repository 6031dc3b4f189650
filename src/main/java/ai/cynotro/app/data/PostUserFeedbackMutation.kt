/*
 * Describes a GraphQL mutation that sends one UserFeedbackInput as the userFeedback variable and
 * gets back a Boolean, for the Apollo Kotlin client. The generated variables adapter writes the
 * variables. The response adapter parses the reply into Data, and rootField ties the Mutation root
 * type to the generated selections. Because this is a data class, two mutations with equal input
 * compare equal.
 */
package ai.cynotro.app.data

import ai.cynotro.app.data.adapter.PostUserFeedbackMutation_ResponseAdapter
import ai.cynotro.app.data.adapter.PostUserFeedbackMutation_VariablesAdapter
import ai.cynotro.app.data.selections.PostUserFeedbackMutationSelections
import ai.cynotro.app.data.type.UserFeedbackInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class PostUserFeedbackMutation(
  val userFeedback: UserFeedbackInput
) : Mutation<PostUserFeedbackMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // This delegates so that the JSON written here matches the userFeedback variable declared in
    // OPERATION_DOCUMENT.
    PostUserFeedbackMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = PostUserFeedbackMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ai.cynotro.app.data.type.Mutation.type
  ).selections(PostUserFeedbackMutationSelections.__root)
  .build()

  /**
   * An operation's root type.
   */
  data class Data(
    val postUserFeedback: Boolean
  ) : Mutation.Data
  companion object {
    const val OPERATION_ID: String =
        "6aa7456c257bfd21de2959fd4179ef9ac2044a9c0b19bf41678bb54336c20dac"

    /**
     * Each ${'$'} puts a literal dollar sign into the GraphQL text, so Kotlin does not read the
     * variable reference as a string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation PostUserFeedback(${'$'}userFeedback: UserFeedbackInput!) { postUserFeedback(userFeedback: ${'$'}userFeedback) }"

    const val OPERATION_NAME: String = "PostUserFeedback"
  }
}
