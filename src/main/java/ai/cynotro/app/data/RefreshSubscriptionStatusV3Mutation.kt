/*
 * Defines a GraphQL mutation for the Apollo Kotlin client that sends one ClientInfoInput variable
 * and reads back the user's tier, quotas and monthly usage. Apollo takes the query text from
 * document() and the id from id(). It writes clientInfo through the generated variables adapter
 * and parses the reply into the nested Data classes through the response adapter.
 * OPERATION_DOCUMENT, the selections used in rootField() and the Data classes all describe one
 * shape, so a change to one needs the same change in the others.
 */
package ai.cynotro.app.data

import ai.cynotro.app.data.adapter.RefreshSubscriptionStatusV3Mutation_ResponseAdapter
import ai.cynotro.app.data.adapter.RefreshSubscriptionStatusV3Mutation_VariablesAdapter
import ai.cynotro.app.data.selections.RefreshSubscriptionStatusV3MutationSelections
import ai.cynotro.app.data.type.ClientInfoInput
import ai.cynotro.app.data.type.UserTiers
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class RefreshSubscriptionStatusV3Mutation(
  val clientInfo: ClientInfoInput,
) : Mutation<RefreshSubscriptionStatusV3Mutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes this instance to the generated adapter, which writes clientInfo as the $clientInfo
   * variable; withDefaultValues is passed on unchanged.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    RefreshSubscriptionStatusV3Mutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> =
      RefreshSubscriptionStatusV3Mutation_ResponseAdapter.Data.obj()

  /**
   * Roots the response under "data", typed as the schema's Mutation type, with the same selection
   * tree the document requests.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = `ai`.cynotro.app.data.type.Mutation.type
  ).selections(RefreshSubscriptionStatusV3MutationSelections.__root).build()

  data class Data(
    val refreshSubscriptionStatusV3: RefreshSubscriptionStatusV3,
  ) : Mutation.Data

  /**
   * Timestamps stay plain strings here; nothing in this class parses them.
   */
  data class RefreshSubscriptionStatusV3(
    val tier: UserTiers,
    val planId: String?,
    val snapQuota: SnapQuota,
    val messageQuota: MessageQuota,
    val monthlyUsage: List<MonthlyUsage>,
    val activeBoostExpiresAtTimestamp: String?,
    val userCreatedAt: String?,
  )

  data class SnapQuota(
    val snapCount: Int,
    val snapLimit: Int,
    val totalAdditionalSnapsRemaining: Int,
    val dailySnapCount: Int?,
    val dailySnapLimit: Int?,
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
    /**
     * id() returns this constant, and Apollo can send it instead of the full text, so it must stay
     * matched with OPERATION_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "5091c8231f9e796a91b551af1dd820263a39132939a3826af20fb9e00d41d90d"

    val OPERATION_DOCUMENT: String
      get() = "mutation RefreshSubscriptionStatusV3(\$clientInfo: ClientInfoInput!) { refreshSubscriptionStatusV3(clientInfo: \$clientInfo) { tier planId snapQuota { snapCount snapLimit totalAdditionalSnapsRemaining dailySnapCount dailySnapLimit nextResetTimestamp } messageQuota { messageCount messageLimit nextResetTimestamp } monthlyUsage { lensSlug snapCount } activeBoostExpiresAtTimestamp userCreatedAt } }"

    const val OPERATION_NAME: String = "RefreshSubscriptionStatusV3"
  }
}
