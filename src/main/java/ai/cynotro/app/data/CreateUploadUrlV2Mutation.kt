/*
 * Describes a GraphQL mutation that asks the server for an upload URL for a file of a given MIME
 * type, optionally with tags and extra instructions. An Apollo client sends the operation using
 * its id, name and document text. It writes the three variables through the variables adapter and
 * parses the reply with the response adapter into Data, where url and snapQuota may each be null.
 */
package ai.cynotro.app.data

import ai.cynotro.app.data.adapter.CreateUploadUrlV2Mutation_ResponseAdapter
import ai.cynotro.app.data.adapter.CreateUploadUrlV2Mutation_VariablesAdapter
import ai.cynotro.app.data.selections.CreateUploadUrlV2MutationSelections

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Optional.Absent leaves tags and additionalInstructions out of the request entirely, which is not
 * the same as sending them as explicit nulls.
 */
data class CreateUploadUrlV2Mutation(
  val mimeType: String,
  val tags: Optional<List<String>> = Optional.Absent,
  val additionalInstructions: Optional<String> = Optional.Absent,
) : Mutation<CreateUploadUrlV2Mutation.Data> {
  override val ignoreErrors: Boolean = false

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    CreateUploadUrlV2Mutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = CreateUploadUrlV2Mutation_ResponseAdapter.Data.obj()

  /**
   * Root of the selection tree that mirrors the fields requested in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ai.cynotro.app.data.type.Mutation.type
  ).selections(CreateUploadUrlV2MutationSelections.__root).build()

  data class Data(
    val createUploadUrlV2: CreateUploadUrlV2,
  ) : Mutation.Data

  data class CreateUploadUrlV2(
    val url: String?,
    val snapQuota: SnapQuota?,
  )

  /**
   * Quota counters from the response; nextResetTimestamp is kept as the raw string the server
   * sends.
   */
  data class SnapQuota(
    val snapCount: Int,
    val snapLimit: Int,
    val totalAdditionalSnapsRemaining: Int,
    val nextResetTimestamp: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "ff4d24628c7becffecdd558cfb522f9b5b81be46d1e8bf397c560324907d0813"

    const val OPERATION_NAME: String = "CreateUploadUrlV2"

    val OPERATION_DOCUMENT: String
      get() = "mutation CreateUploadUrlV2(\$mimeType: String!, \$tags: [String!], \$additionalInstructions: String) { createUploadUrlV2(mimeType: \$mimeType, tags: \$tags, additionalInstructions: \$additionalInstructions) { url snapQuota { snapCount snapLimit totalAdditionalSnapsRemaining nextResetTimestamp } } }"
  }
}
