/*
 * Describes the LeaveMyClassroom GraphQL mutation, which takes no variables and asks for a success
 * flag and an optional failure reason. Apollo sends the id, name and document, and then decodes
 * the reply through the response adapter into Data, which wraps a single LeaveMyClassroom result.
 */
package ai.cynotro.app.data

import ai.cynotro.app.data.adapter.LeaveMyClassroomMutation_ResponseAdapter
import ai.cynotro.app.data.selections.LeaveMyClassroomMutationSelections
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj

class LeaveMyClassroomMutation : Mutation<LeaveMyClassroomMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Equality depends only on the class because the mutation has no variables, so any two instances
   * make the same request.
   */
  override fun equals(other: Any?): Boolean = other != null && this::class == other::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun adapter(): com.apollographql.apollo.api.Adapter<Data> =
      LeaveMyClassroomMutation_ResponseAdapter.Data.obj()

  /**
   * Writes nothing because the mutation declares no variables, so withDefaultValues makes no
   * difference here.
   */
  override fun serializeVariables(
    writer: com.apollographql.apollo.api.json.JsonWriter,
    customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = ai.cynotro.app.data.type.Mutation.type
  ).selections(LeaveMyClassroomMutationSelections.__root).build()

  data class Data(
    val leaveMyClassroom: LeaveMyClassroom,
  ) : Mutation.Data

  /**
   * success is always present, while failureReason is typed nullable and may be absent from the
   * reply.
   */
  data class LeaveMyClassroom(
    val success: Boolean,
    val failureReason: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "0e38220f919fe7d5bfef2869c680ca39b9e6e5b4748f25136c2e124faba1a4d8"

    /**
     * The document text must select exactly success and failureReason to match the fields of
     * LeaveMyClassroom.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation LeaveMyClassroom { leaveMyClassroom { success failureReason } }"

    const val OPERATION_NAME: String = "LeaveMyClassroom"
  }
}
