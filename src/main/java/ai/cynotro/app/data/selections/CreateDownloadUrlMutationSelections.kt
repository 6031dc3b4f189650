/*
 * Compiled selections for the createDownloadUrl mutation, which is keyed by the fileUploadId
 * variable and returns a non-null CreateDownloadUrlOutput object holding one url field.
 */
package ai.cynotro.app.data.selections

import ai.cynotro.app.data.type.CreateDownloadUrlOutput
import ai.cynotro.app.data.type.GraphQLString
import ai.cynotro.app.data.type.Mutation

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

public object CreateDownloadUrlMutationSelections {
  /**
   * url is nullable, so the output object can be present without a link; callers must handle a
   * null url separately from a failed call.
   */
  private val __createDownloadUrl: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The argument takes its value from the fileUploadId variable, the same name as the field that
   * createUploadUrlV3 returns.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createDownloadUrl",
      type = CreateDownloadUrlOutput.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(Mutation.__createDownloadUrl_fileUploadId)
          .value(CompiledVariable("fileUploadId")).build()
      ))
      .selections(__createDownloadUrl)
      .build()
  )
}
