/*
 * Compiled selections for the createUploadUrlV3 mutation, which sends four operation variables as
 * arguments and reads back an upload url, a fileUploadId and an optional snapQuota object. The
 * tree nests three levels: __root holds the mutation field, __createUploadUrlV3 holds its fields,
 * and __snapQuota holds the fields of snapQuota. Kotlin initializes object properties in
 * declaration order, so each list must be declared above the one that references it, or the
 * reference would be read before it is set.
 */
package ai.cynotro.app.data.selections

import ai.cynotro.app.data.type.CreateUploadUrlOutput
import ai.cynotro.app.data.type.GraphQLInt
import ai.cynotro.app.data.type.GraphQLString
import ai.cynotro.app.data.type.Mutation
import ai.cynotro.app.data.type.SnapQuota

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

public object CreateUploadUrlV3MutationSelections {
  /**
   * snapCount, snapLimit and totalAdditionalSnapsRemaining are non-null ints. dailySnapCount,
   * dailySnapLimit and nextResetTimestamp are nullable, so a quota may arrive without daily
   * figures. nextResetTimestamp is a plain string rather than a date scalar.
   */
  private val __snapQuota: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "snapCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "snapLimit",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "totalAdditionalSnapsRemaining",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "dailySnapCount",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "dailySnapLimit",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "nextResetTimestamp",
      type = GraphQLString.type
    ).build()
  )

  /**
   * url, fileUploadId and snapQuota are all nullable; the __snapQuota selections apply only when a
   * snapQuota object is present.
   */
  private val __createUploadUrlV3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "fileUploadId",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "snapQuota",
      type = SnapQuota.type
    )
      .selections(__snapQuota)
      .build()
  )

  /**
   * Each of the four arguments binds a Mutation argument definition to an operation variable of
   * the same name: additionalInstructions, clientInfo, mimeType and tags. Renaming a variable in
   * the operation therefore means changing the matching string here as well.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createUploadUrlV3",
      type = CreateUploadUrlOutput.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(Mutation.__createUploadUrlV3_additionalInstructions)
          .value(CompiledVariable("additionalInstructions")).build(),
        CompiledArgument.Builder(Mutation.__createUploadUrlV3_clientInfo)
          .value(CompiledVariable("clientInfo")).build(),
        CompiledArgument.Builder(Mutation.__createUploadUrlV3_mimeType)
          .value(CompiledVariable("mimeType")).build(),
        CompiledArgument.Builder(Mutation.__createUploadUrlV3_tags)
          .value(CompiledVariable("tags")).build()
      ))
      .selections(__createUploadUrlV3)
      .build()
  )
}
