/*
 * Describes the response shape of the refreshSubscriptionStatusV3 mutation, which returns a
 * non-null UserQuota like the V2 selections but passes a clientInfo argument and selects more
 * fields. __root nests __refreshSubscriptionStatusV3, which nests the snap quota, the message
 * quota and the monthly usage lists. These lists are declared first because object properties
 * initialize in textual order, and a list read before its initializer has run would be null.
 */
package ai.cynotro.app.data.selections

import ai.cynotro.app.data.type.GraphQLInt
import ai.cynotro.app.data.type.GraphQLString
import ai.cynotro.app.data.type.MessageQuota
import ai.cynotro.app.data.type.MonthlyUsage
import ai.cynotro.app.data.type.Mutation
import ai.cynotro.app.data.type.SnapQuota
import ai.cynotro.app.data.type.UserQuota
import ai.cynotro.app.data.type.UserTiers
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable

public object RefreshSubscriptionStatusV3MutationSelections {
  /**
   * Extends the V2 snap quota with dailySnapCount and dailySnapLimit, both nullable ints, while
   * the totals stay non-null. A response can therefore carry the totals without the daily figures.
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
      name = "dailySnapCount",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "dailySnapLimit",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "nextResetTimestamp",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Selects the same fields as V2: a non-null message counter and limit, plus an optional reset
   * timestamp.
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
   * Each monthly usage entry pairs a non-null lensSlug with a non-null snapCount, which is
   * separate from the snapQuota snapCount of the same name.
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
   * Adds activeBoostExpiresAtTimestamp and userCreatedAt as nullable strings with no time type. As
   * in V2, monthlyUsage is a non-null list whose elements may each be null.
   */
  private val __refreshSubscriptionStatusV3: List<CompiledSelection> = listOf(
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
    .build(),
    CompiledField.Builder(
      name = "activeBoostExpiresAtTimestamp",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "userCreatedAt",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * The clientInfo argument is bound through Mutation.__refreshSubscriptionStatusV3_clientInfo to
   * the operation variable named clientInfo. That variable name must stay in step with the one the
   * operation declares.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "refreshSubscriptionStatusV3",
      type = CompiledNotNullType(UserQuota.type)
    )
    .arguments(listOf(
      CompiledArgument.Builder(Mutation.__refreshSubscriptionStatusV3_clientInfo)
      .value(CompiledVariable("clientInfo"))
      .build()
    ))
    .selections(__refreshSubscriptionStatusV3)
    .build()
  )
}
