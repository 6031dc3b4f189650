/*
 * Describes the user-quota query, which takes no arguments or variables. It returns a tier, an
 * optional plan id, snap and message quota objects and a monthly usage list. __root wraps
 * __userQuotaV2, which wraps the three child lists, and each child is declared above its parent
 * because object properties initialize top to bottom.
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
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object UserQuotaV2QuerySelections {
  /**
   * The counts and limits are non-null Ints. nextResetTimestamp is a nullable String, so there may
   * be no reset time to show.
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
      name = "nextResetTimestamp",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Has the same shape as the snap quota without the count of additional snaps remaining.
   */
  private val __messageQuota: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "messageCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "messageLimit",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "nextResetTimestamp",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Each entry pairs a lensSlug with a snapCount, and both fields are required.
   */
  private val __monthlyUsage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lensSlug",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "snapCount",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * tier is a non-null UserTiers value with no sub-selections. planId may be null, and
   * monthlyUsage is a non-null list whose elements may be null.
   */
  private val __userQuotaV2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tier",
      type = UserTiers.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "planId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "snapQuota",
      type = SnapQuota.type.notNull()
    )
      .selections(__snapQuota)
      .build(),
    CompiledField.Builder(
      name = "messageQuota",
      type = MessageQuota.type.notNull()
    )
      .selections(__messageQuota)
      .build(),
    CompiledField.Builder(
      name = "monthlyUsage",
      type = MonthlyUsage.type.list().notNull()
    )
      .selections(__monthlyUsage)
      .build()
  )

  /**
   * userQuotaV2 is the only root field, and it is built without an arguments() call.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userQuotaV2",
      type = UserQuota.type.notNull()
    )
      .selections(__userQuotaV2)
      .build()
  )
}
