/*
 * Describes a GraphQL mutation that joins a classroom, given a code and a name. The runtime writes
 * both strings as variables through the variables adapter and sends the document or its hashed id.
 * The response is decoded into Data, which holds a JoinClassroom result with a success flag, an
 * optional failure reason and an optional Classroom. Classroom keeps __typename next to a
 * ClassroomFields fragment object that carries the shared classroom fields.
 */
package ai.cynotro.app.data

import ai.cynotro.app.data.adapter.JoinClassroomMutation_ResponseAdapter
import ai.cynotro.app.data.adapter.JoinClassroomMutation_VariablesAdapter
import ai.cynotro.app.data.fragment.ClassroomFields
import ai.cynotro.app.data.selections.JoinClassroomMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class JoinClassroomMutation(
  val code: String,
  val name: String
) : Mutation<JoinClassroomMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // The generated adapter writes the code and name properties of this instance as the mutation's
    // variables.
    JoinClassroomMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * The response adapter fills Classroom from the __typename and ...ClassroomFields spread that
   * the document requests.
   */
  override fun adapter(): Adapter<Data> = JoinClassroomMutation_ResponseAdapter.Data.obj()

  /**
   * Roots the selection tree at the schema's Mutation type rather than Query, because this
   * operation is a mutation.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      ai.cynotro.app.data.type.Mutation.type)
      .selections(JoinClassroomMutationSelections.__root)
      .build()

  /**
   * Data class
   *   at 'data'
   */
  data class Data(
    val joinClassroom: JoinClassroom
  ) : Mutation.Data

  /**
   * JoinClassroom class
   *   at 'data.joinClassroom'
   */
  data class JoinClassroom(
    val success: Boolean,
    val failureReason: String?,
    val classroom: Classroom?
  )

  /**
   * Classroom class
   *   at 'data.joinClassroom.classroom'
   */
  data class Classroom(
    val __typename: String,
    val classroomFields: ClassroomFields
  )

  companion object {
    const val OPERATION_ID: String =
        "0a56b1c96d897c4cad292cc05a47ac99c6a323cba13cc6a2d07e69b11e671d23"

    /**
     * The ClassroomFields fragment definition is appended after the mutation text, so the
     * ...ClassroomFields spread can be resolved from this single string.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation JoinClassroom(${'$'}code: String!, ${'$'}name: String!) { joinClassroom(code: ${'$'}code, name: ${'$'}name) { success failureReason classroom { __typename ...ClassroomFields } } }  fragment ClassroomFields on Classroom { name uuid school_name is_math_only is_tutor_mode_only classroom_teachers { name } }"

    const val OPERATION_NAME: String = "JoinClassroom"
  }
}
