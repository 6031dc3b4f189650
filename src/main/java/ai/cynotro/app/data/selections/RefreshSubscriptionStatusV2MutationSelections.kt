/*
 * Describes the response shape of the refreshSubscriptionStatusV2 mutation, which takes no
 * arguments and returns a non-null UserQuota. __root nests __refreshSubscriptionStatusV2, which in
 * turn nests the snap quota, the message quota and the monthly usage lists. Each nested list sits
 * above the list that uses it because object properties initialize top to bottom, and a forward
 * reference would still be null.
 */
package ai.cynotro.app.data.selections

import ai.cynotro.app.data.type.GraphQLInt
import ai.cynotro.app.data.type.GraphQLString
import ai.cynotro.app.data.type.MessageQuota
import ai.cynotro.app.data.type.MonthlyUsage
import ai.cynotro.app.data.type.SnapQuota
import ai.cynotro.app.data.type.UserQuota
import ai.cynotro.app.data.type.UserTiers
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection

public object RefreshSubscriptionStatusV2MutationSelections {
  /**
   * Counts and limits are non-null ints, while nextResetTimestamp is a nullable string with no
   * date parsing at this level.
   */
  private val __snapQuota: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "snapCount",
      type = CompiledNotNullType(GraphQLInt.type)
    )
    .build(),
    CompiledField.Builder(
      name = "snapLimit",
      type = CompiledNotNullType(GraphQLInt.type)
    )
    .build(),
    CompiledField.Builder(
      name = "totalAdditionalSnapsRemaining",
      type = CompiledNotNullType(GraphQLInt.type)
    )
    .build(),
    CompiledField.Builder(
      name = "nextResetTimestamp",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Follows the same pattern as __snapQuota, with non-null counters and an optional reset
   * timestamp. The shared field name nextResetTimestamp does not clash because each copy belongs
   * to its own object.
   */
  private val __messageQuota: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "messageCount",
      type = CompiledNotNullType(GraphQLInt.type)
    )
    .build(),
    CompiledField.Builder(
      name = "messageLimit",
      type = CompiledNotNullType(GraphQLInt.type)
    )
    .build(),
    CompiledField.Builder(
      name = "nextResetTimestamp",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Each monthly usage entry pairs a non-null lensSlug with a non-null snapCount; that snapCount
   * sits in a separate object from the snapQuota field of the same name.
   */
  private val __monthlyUsage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lensSlug",
      type = CompiledNotNullType(GraphQLString.type)
    )
    .build(),
    CompiledField.Builder(
      name = "snapCount",
      type = CompiledNotNullType(GraphQLInt.type)
    )
    .build()
  )

  /**
   * tier and the three nested objects are non-null, while planId may be null. monthlyUsage is a
   * non-null list whose elements may each be null.
   */
  private val __refreshSubscriptionStatusV2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tier",
      type = CompiledNotNullType(UserTiers.type)
    )
    .build(),
    CompiledField.Builder(
      name = "planId",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "snapQuota",
      type = CompiledNotNullType(SnapQuota.type)
    )
    .selections(__snapQuota)
    .build(),
    CompiledField.Builder(
      name = "messageQuota",
      type = CompiledNotNullType(MessageQuota.type)
    )
    .selections(__messageQuota)
    .build(),
    CompiledField.Builder(
      name = "monthlyUsage",
      type = CompiledNotNullType(CompiledListType(MonthlyUsage.type))
    )
    .selections(__monthlyUsage)
    .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "refreshSubscriptionStatusV2",
      type = CompiledNotNullType(UserQuota.type)
    )
    .selections(__refreshSubscriptionStatusV2)
    .build()
  )
}
