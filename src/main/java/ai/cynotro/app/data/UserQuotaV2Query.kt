/*
 * Describes a GraphQL query with no variables that fetches the user's tier, plan id, snap and
 * message quotas, and per-lens monthly usage. The Apollo runtime takes the document text or id
 * from the companion constants and writes nothing for variables. It then decodes the reply into
 * the nested Data classes with the adapter from adapter(). Because the query holds no state, every
 * instance counts as equal.
 */
package ai.cynotro.app.data

import ai.cynotro.app.data.adapter.UserQuotaV2Query_ResponseAdapter
import ai.cynotro.app.data.selections.UserQuotaV2QuerySelections
import ai.cynotro.app.data.type.UserTiers
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class UserQuotaV2Query() : Query<UserQuotaV2Query.Data> {
    /**
     * With no fields to compare, equality rests on the runtime class alone, so any two
     * UserQuotaV2Query instances are equal and share one hash code. A subclass instance is not
     * equal, because its class differs.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<Data> = UserQuotaV2Query_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = ai.cynotro.app.data.type.Query.type
    ).selections(UserQuotaV2QuerySelections.__root).build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // This operation doesn't have any variables.
    }

    companion object {
        const val OPERATION_ID: String = "9cfa7ad6bef3d75441dc51645650bcd4fd962dfd094e595578a2429afb7b2b7e"
        const val OPERATION_NAME: String = "UserQuotaV2"
        val OPERATION_DOCUMENT: String = "query UserQuotaV2 { userQuotaV2 { tier planId snapQuota { snapCount snapLimit totalAdditionalSnapsRemaining nextResetTimestamp } messageQuota { messageCount messageLimit nextResetTimestamp } monthlyUsage { lensSlug snapCount } } }"
    }

    data class Data(
        val userQuotaV2: UserQuotaV2,
    ) : Query.Data

    /**
     * planId is nullable while both quota objects and the monthlyUsage list are required. An empty
     * monthlyUsage list is still a valid reply.
     */
    data class UserQuotaV2(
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
}
