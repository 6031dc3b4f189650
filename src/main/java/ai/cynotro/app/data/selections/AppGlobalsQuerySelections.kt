/*
 * Describes, as Apollo compiled selections, a query that reads the non-null appGlobals list, where
 * each entry carries a key string and a value string; __root nests the entry fields under that
 * list field.
 */
package ai.cynotro.app.data.selections

import ai.cynotro.app.data.type.AppGlobals
import ai.cynotro.app.data.type.GraphQLString

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object AppGlobalsQuerySelections {
  /**
   * These selections apply to each list element, and both key and value are declared non-null
   * strings.
   */
  private val __appGlobals: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The list itself is non-null, but its element type has no notNull, so the declared type still
   * allows null entries inside a present list.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "appGlobals",
      type = AppGlobals.type.list().notNull()
    )
      .selections(__appGlobals)
      .build()
  )
}
