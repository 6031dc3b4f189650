/*
 * Compiled selection for the deleteMyAccount mutation; its root field is a non-null boolean
 * scalar, so __root has no sub-selections and no arguments.
 */
package ai.cynotro.app.data.selections

import ai.cynotro.app.data.type.GraphQLBoolean

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object DeleteMyAccountMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteMyAccount",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )
}
