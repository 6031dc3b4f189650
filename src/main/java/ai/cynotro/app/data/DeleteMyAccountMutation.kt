/*
 * Describes a GraphQL mutation with no variables that asks the server to delete the current
 * account and reads back a single boolean. Apollo takes the operation text, id and name from the
 * companion constants. The variable step writes nothing, and the response adapter parses the reply
 * into Data.
 */
package ai.cynotro.app.data

import ai.cynotro.app.data.adapter.DeleteMyAccountMutation_ResponseAdapter
import ai.cynotro.app.data.selections.DeleteMyAccountMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class DeleteMyAccountMutation() : Mutation<DeleteMyAccountMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * With no fields, any two instances of this class count as equal, which keeps equality
   * consistent with the class-based hashCode below.
   */
  override fun equals(other: Any?): Boolean = other != null &&
      other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean): Unit {
    // This operation doesn't have any variable
  }

  override fun adapter(): Adapter<Data> = DeleteMyAccountMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
    name = "data", 
    type = ai.cynotro.app.data.type.Mutation.type
  ) 
    .selections(DeleteMyAccountMutationSelections.__root)
    .build()
  }

  /**
   * Holds the server's answer to the single deleteMyAccount field. Its type is non-nullable
   * Boolean.
   */
  data class Data(
    val deleteMyAccount: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "a445e18db5792a4971d18e71cbb3a92fc67a1bf844eed70bf3c2d2e940d80faf"

    val OPERATION_DOCUMENT: String
      get() = "mutation DeleteMyAccount { deleteMyAccount }"

    const val OPERATION_NAME: String = "DeleteMyAccount"
  }
}
