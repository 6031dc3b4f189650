/*
 * Defines a GraphQL query that sends a client info input and reads back the user's tier, plan,
 * snap and message quotas, per-lens monthly usage and two timestamps. Apollo's runtime takes the
 * request text from document() or id(), writes clientInfo through serializeVariables, and parses
 * the JSON reply with adapter() into the nested data classes. rootField describes the same
 * selection tree under the root Query type.
 */
package ai.cynotro.app.data

import ai.cynotro.app.data.adapter.UserQuotaV3Query_ResponseAdapter
import ai.cynotro.app.data.adapter.UserQuotaV3Query_VariablesAdapter
import ai.cynotro.app.data.selections.UserQuotaV3QuerySelections
import ai.cynotro.app.data.type.ClientInfoInput
import ai.cynotro.app.data.type.UserTiers
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class UserQuotaV3Query(
  val clientInfo: ClientInfoInput,
) : Query<UserQuotaV3Query.Data> {
  /**
   * Returns the fixed OPERATION_ID hash, which Apollo can send in place of the full document text
   * when persisted queries are used.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Variable writing is handed to the generated adapter; withDefaultValues decides whether
    // variables with schema defaults are also written.
    UserQuotaV3Query_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = UserQuotaV3Query_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ai.cynotro.app.data.type.Query.type
  )
      .selections(UserQuotaV3QuerySelections.__root)
      .build()

  /**
   * Property types and nullability mirror the selection in OPERATION_DOCUMENT, so changing one
   * without the other breaks parsing.
   */
  data class Data(
    val userQuotaV3: UserQuotaV3,
  ) : Query.Data

  /**
   * Timestamps stay as the raw strings received; nothing here parses them.
   */
  data class UserQuotaV3(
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
    const val OPERATION_ID: String =
        "ac59e84acebcc75f88304e54ceb28e1254c8b984c5fa866519703896cd26f6e8"

    /**
     * Each literal dollar sign is written as ${'$'} so Kotlin does not read $clientInfo as a
     * string template.
     */
    val OPERATION_DOCUMENT: String =
        "query UserQuotaV3(${'$'}clientInfo: ClientInfoInput!) { userQuotaV3(clientInfo: ${'$'}clientInfo) { tier planId snapQuota { snapCount snapLimit totalAdditionalSnapsRemaining dailySnapCount dailySnapLimit nextResetTimestamp } messageQuota { messageCount messageLimit nextResetTimestamp } monthlyUsage { lensSlug snapCount } activeBoostExpiresAtTimestamp userCreatedAt } }"

    const val OPERATION_NAME: String = "UserQuotaV3"
  }
}
