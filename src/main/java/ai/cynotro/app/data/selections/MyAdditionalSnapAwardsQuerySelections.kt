/*
 * Describes the response shape of the myAdditionalSnapAwards query. __root selects the award list
 * and applies __myAdditionalSnapAwards to each element; that list is declared earlier so it is
 * initialized first.
 */
package ai.cynotro.app.data.selections

import ai.cynotro.app.data.type.AdditionalSnapsAward
import ai.cynotro.app.data.type.GraphQLInt
import ai.cynotro.app.data.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection

public object MyAdditionalSnapAwardsQuerySelections {
  /**
   * All four fields are non-null, and created_at is kept as a plain string with no date type
   * attached.
   */
  private val __myAdditionalSnapAwards: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "snaps_remaining",
      type = CompiledNotNullType(GraphQLInt.type)
    )
    .build(),
    CompiledField.Builder(
      name = "snaps_awarded",
      type = CompiledNotNullType(GraphQLInt.type)
    )
    .build(),
    CompiledField.Builder(
      name = "award_type",
      type = CompiledNotNullType(GraphQLString.type)
    )
    .build(),
    CompiledField.Builder(
      name = "created_at",
      type = CompiledNotNullType(GraphQLString.type)
    )
    .build()
  )

  /**
   * CompiledListType has no CompiledNotNullType wrapper here, so both the list and each of its
   * elements may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "myAdditionalSnapAwards",
      type = CompiledListType(AdditionalSnapsAward.type)
    )
    .selections(__myAdditionalSnapAwards)
    .build()
  )
}
