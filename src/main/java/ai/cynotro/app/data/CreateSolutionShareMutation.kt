/*
 * Models a GraphQL mutation that creates a share for a solution, given its integer id, and reads
 * back the share URL. id(), document() and name() describe the operation. serializeVariables
 * writes solutionId, and adapter() decodes the reply into Data. rootField() builds the selection
 * tree under the Mutation type's "data" field.
 */
package ai.cynotro.app.data

import ai.cynotro.app.data.adapter.CreateSolutionShareMutation_ResponseAdapter
import ai.cynotro.app.data.adapter.CreateSolutionShareMutation_VariablesAdapter
import ai.cynotro.app.data.selections.CreateSolutionShareMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * As a data class, instances with the same solutionId are equal. The Int is non-null to match the
 * Int! variable.
 */
public data class CreateSolutionShareMutation(
  public val solutionId: Int,
) : Mutation<CreateSolutionShareMutation.Data> {

  public data class Data(
    public val createSolutionShare: CreateSolutionShare,
  ) : Mutation.Data

  /**
   * Unlike the download URL, url here is non-null, so a null from the server fails decoding
   * instead of reaching callers.
   */
  public data class CreateSolutionShare(
    public val url: String,
  )

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The variables adapter writes solutionId from this instance. withDefaultValues is passed
    // through.
    CreateSolutionShareMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = CreateSolutionShareMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ai.cynotro.app.data.type.Mutation.type
  ).selections(CreateSolutionShareMutationSelections.__root).build()

  public companion object {
    public const val OPERATION_ID: String =
        "d1e88a67d907623fd05bb6d19513c10d026385331cb14a8f53f6c220ee637a86"

    // Rebuilt on each read. ${'$'} keeps $solutionId as a GraphQL variable rather than a Kotlin
    // template.
    public val OPERATION_DOCUMENT: String
      get() =
          "mutation CreateSolutionShare(${'$'}solutionId: Int!) { createSolutionShare(solutionId: ${'$'}solutionId) { url } }"

    public const val OPERATION_NAME: String = "CreateSolutionShare"
  }
}
