/*
 * Models a GraphQL mutation that asks for a download URL for an uploaded file, which is given by
 * its integer id. document(), name() and id() describe the operation. serializeVariables writes
 * fileUploadId as the only variable, and the adapter from adapter() decodes the reply into Data,
 * whose createDownloadUrl field is never null. rootField() roots the selection tree at the
 * Mutation type's "data" field.
 */
package ai.cynotro.app.data

import ai.cynotro.app.data.adapter.CreateDownloadUrlMutation_ResponseAdapter
import ai.cynotro.app.data.adapter.CreateDownloadUrlMutation_VariablesAdapter
import ai.cynotro.app.data.selections.CreateDownloadUrlMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * The non-null Int matches the Int! variable, so a request cannot be built without a file id.
 */
public data class CreateDownloadUrlMutation(
  public val fileUploadId: Int,
) : Mutation<CreateDownloadUrlMutation.Data> {

  public data class Data(
    public val createDownloadUrl: CreateDownloadUrl,
  ) : Mutation.Data

  /**
   * url is nullable, so a reply can carry a null URL and callers must handle that case.
   */
  public data class CreateDownloadUrl(
    public val url: String?,
  )

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writes fileUploadId through the variables adapter. The other arguments are forwarded as
    // given.
    CreateDownloadUrlMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = CreateDownloadUrlMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ai.cynotro.app.data.type.Mutation.type
  ).selections(CreateDownloadUrlMutationSelections.__root).build()

  public companion object {
    public const val OPERATION_ID: String =
        "4ad94274ac3fdfbcd339a3b99e64f4fdddbb7fed80b6d887e9a330ff4d38b23e"

    // ${'$'} produces a literal "$", so both $fileUploadId references reach the server as a
    // GraphQL variable.
    public val OPERATION_DOCUMENT: String
      get() =
          "mutation CreateDownloadUrl(${'$'}fileUploadId: Int!) { createDownloadUrl(fileUploadId: ${'$'}fileUploadId) { url } }"

    public const val OPERATION_NAME: String = "CreateDownloadUrl"
  }
}
