/*
 * Describes a GraphQL mutation that asks the server for an upload URL for a file of a given MIME
 * type, along with optional tags and instructions and required client info, and models the reply.
 * The Apollo runtime reads id(), document() and name() from the companion constants. It writes the
 * variables through the variables adapter and parses the response through the response adapter
 * into Data. rootField() ties that parsed tree to the selection set declared for this mutation's
 * root.
 */
package ai.cynotro.app.data

import ai.cynotro.app.data.adapter.CreateUploadUrlV3Mutation_ResponseAdapter
import ai.cynotro.app.data.adapter.CreateUploadUrlV3Mutation_VariablesAdapter
import ai.cynotro.app.data.selections.CreateUploadUrlV3MutationSelections
import ai.cynotro.app.data.type.ClientInfoInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class CreateUploadUrlV3Mutation(
  val mimeType: String,
  val tags: Optional<List<String>> = Optional.Absent,
  val additionalInstructions: Optional<String?> = Optional.Absent,
  val clientInfo: ClientInfoInput
) : Mutation<CreateUploadUrlV3Mutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // Delegates all variable writing to the variables adapter and passes withDefaultValues through
    // unchanged.
    CreateUploadUrlV3Mutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = CreateUploadUrlV3Mutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
    name = "data", 
    type = ai.cynotro.app.data.type.Mutation.type
  ) 
    .selections(CreateUploadUrlV3MutationSelections.__root)
    .build()
  }

  data class Data(
    val createUploadUrlV3: CreateUploadUrlV3
  ) : Mutation.Data

  /**
   * Every field here is nullable, so callers must handle a reply that lacks a url, an upload id or
   * quota data.
   */
  data class CreateUploadUrlV3(
    val url: String?,
    val fileUploadId: Int?,
    val snapQuota: SnapQuota?
  )

  /**
   * User's snap quota information
   */
  data class SnapQuota(
    /**
     * Total snaps used
     */
    val snapCount: Int,
    /**
     * Total snap limit
     */
    val snapLimit: Int,
    val totalAdditionalSnapsRemaining: Int,
    /**
     * Daily snaps used
     */
    val dailySnapCount: Int?,
    /**
     * Daily snap limit
     */
    val dailySnapLimit: Int?,
    /**
     * Next reset timestamp
     */
    val nextResetTimestamp: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "2277a01387132748aecae7022be33299f5a1939be5384bd40daf2625e15632b8"

    /**
     * Each placeholder is written as ${'$'} because a bare dollar sign in a Kotlin string starts a
     * template. The resulting text therefore contains the plain GraphQL $variable names.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation CreateUploadUrlV3(${'$'}mimeType: String!, ${'$'}tags: [String!], ${'$'}additionalInstructions: String, ${'$'}clientInfo: ClientInfoInput!) { createUploadUrlV3(mimeType: ${'$'}mimeType, tags: ${'$'}tags, additionalInstructions: ${'$'}additionalInstructions, clientInfo: ${'$'}clientInfo) { url fileUploadId snapQuota { snapCount snapLimit totalAdditionalSnapsRemaining dailySnapCount dailySnapLimit nextResetTimestamp } } }"

    const val OPERATION_NAME: String = "CreateUploadUrlV3"
  }
}
