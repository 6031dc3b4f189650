/*
 * Defines a GraphQL mutation that takes no arguments and returns the caller's tier, plan id, snap
 * and message quotas, and per-lens monthly snap counts. A GraphQL client sends the id, name and
 * document text from the companion object. The response adapter then parses the JSON reply into
 * the nested Data classes. rootField supplies the selection tree used to read that reply.
 */
package ai.cynotro.app.data

import ai.cynotro.app.data.adapter.RefreshSubscriptionStatusV2Mutation_ResponseAdapter
import ai.cynotro.app.data.selections.RefreshSubscriptionStatusV2MutationSelections
import ai.cynotro.app.data.type.UserTiers
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class RefreshSubscriptionStatusV2Mutation : Mutation<RefreshSubscriptionStatusV2Mutation.Data> {
  /**
   * With no variables to compare, any two instances are equal, and hashCode uses only the class to
   * match.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = RefreshSubscriptionStatusV2Mutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ai.cynotro.app.data.type.Mutation.type
  )
    .selections(RefreshSubscriptionStatusV2MutationSelections.__root)
    .build()

  /**
   * Left empty because the mutation declares no variables, so nothing is written.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  data class Data(
    val refreshSubscriptionStatusV2: RefreshSubscriptionStatusV2,
  ) : Mutation.Data

  /**
   * Only planId and the reset timestamps may be null; monthlyUsage may be an empty list.
   */
  data class RefreshSubscriptionStatusV2(
    val tier: UserTiers,
    val planId: String?,
    val snapQuota: SnapQuota,
    val messageQuota: MessageQuota,
    val monthlyUsage: List<MonthlyUsage>,
  )

  data class SnapQuota(
    val snapCount: Int,
    val snapLimit: Int,
    val totalAdditionalSnapsRemaining: Int,
    val nextResetTimestamp: String?,
  )

  data class MessageQuota(
    val messageCount: Int,
    val messageLimit: Int,
    val nextResetTimestamp: String?,
  )

  data class MonthlyUsage(
    val lensSlug: String,
    val snapCount: Int,
  )

  companion object {
    const val OPERATION_ID: String = "34c39b6ebce8fe0f07459c548db0c4d7885e734283a47a2f1a42399a861ec287"

    const val OPERATION_NAME: String = "RefreshSubscriptionStatusV2"

    /**
     * The nesting of this selection set mirrors the Data classes above.
     */
    val OPERATION_DOCUMENT: String =
      "mutation RefreshSubscriptionStatusV2 { refreshSubscriptionStatusV2 { tier planId snapQuota { snapCount snapLimit totalAdditionalSnapsRemaining nextResetTimestamp } messageQuota { messageCount messageLimit nextResetTimestamp } monthlyUsage { lensSlug snapCount } } }"
  }
}
