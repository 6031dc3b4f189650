/*
 * Builds the compiled selection tree for a query whose only root field, assertManabieUser, returns
 * a non-null AssertManabieUserResponse object and takes no arguments. __root holds that field and
 * attaches __assertManabieUser as its sub-selections, so the nested list must be declared first
 * for the object to initialize it before use.
 */
package ai.cynotro.app.data.selections

import ai.cynotro.app.data.type.AssertManabieUserResponse
import ai.cynotro.app.data.type.GraphQLBoolean
import ai.cynotro.app.data.type.GraphQLString

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object AssertManabieUserQuerySelections {
  /**
   * Only success is non-null; customerSlug, classSlug, tier, tierExpiresAt and failureReason are
   * nullable strings, so a response may carry success alone. tierExpiresAt is typed as a plain
   * string rather than a date scalar.
   */
  private val __assertManabieUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "customerSlug",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "classSlug",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "tier",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "tierExpiresAt",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "failureReason",
      type = GraphQLString.type
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "assertManabieUser",
      type = AssertManabieUserResponse.type.notNull()
    )
      .selections(__assertManabieUser)
      .build()
  )
}
