/*
 * Describes, as Apollo CompiledSelection trees, the fields the userQuotaV3 query reads and their
 * GraphQL types. Lists for snap quota, message quota and monthly usage are nested into the user
 * quota list, which hangs under the single root field. That root field also binds the clientInfo
 * variable as its argument. Each child list is declared before the list that uses it, because
 * object properties initialize in textual order.
 */
package ai.cynotro.app.data.selections

import ai.cynotro.app.data.type.GraphQLInt
import ai.cynotro.app.data.type.GraphQLString
import ai.cynotro.app.data.type.MessageQuota
import ai.cynotro.app.data.type.MonthlyUsage
import ai.cynotro.app.data.type.Query
import ai.cynotro.app.data.type.SnapQuota
import ai.cynotro.app.data.type.UserQuota
import ai.cynotro.app.data.type.UserTiers
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object UserQuotaV3QuerySelections {
  /**
   * Three counters are non-null Int, while the daily pair and the reset time may be null; the time
   * is typed as a String, not a date.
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
   * Reusing the name snapCount from the snap quota list does not clash, since each list names only
   * fields of its own parent object.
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
   * The monthlyUsage type reads inside out: list() wraps MonthlyUsage items, which stay nullable,
   * and notNull() applies to the list. So the list is always present, but any entry may be null.
   */
  private val __userQuotaV3: List<CompiledSelection> = listOf(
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
    ).selections(__snapQuota).build(),
    CompiledField.Builder(
      name = "messageQuota",
      type = MessageQuota.type.notNull()
    ).selections(__messageQuota).build(),
    CompiledField.Builder(
      name = "monthlyUsage",
      type = MonthlyUsage.type.list().notNull()
    ).selections(__monthlyUsage).build(),
    CompiledField.Builder(
      name = "activeBoostExpiresAtTimestamp",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "userCreatedAt",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The clientInfo argument is a CompiledVariable, so its value comes from the operation's
   * variables when the query runs rather than being fixed here.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userQuotaV3",
      type = UserQuota.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__userQuotaV3_clientInfo).value(CompiledVariable("clientInfo")).build()
    )).selections(__userQuotaV3).build()
  )
}
