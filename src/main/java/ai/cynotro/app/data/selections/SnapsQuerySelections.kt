/*
 * Describes the field tree of the query that lists snaps, each with a reduced view of its
 * solutions. __root wraps __snaps, which wraps __solutions, and the lists are declared child-first
 * because object properties initialize top to bottom. The snap fields repeat the ones in
 * SnapQuerySelections, so a field added to one list does not appear in the other.
 */
package ai.cynotro.app.data.selections

import ai.cynotro.app.data.type.GraphQLInt
import ai.cynotro.app.data.type.GraphQLString
import ai.cynotro.app.data.type.Query
import ai.cynotro.app.data.type.Snap
import ai.cynotro.app.data.type.Solution
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object SnapsQuerySelections {
  /**
   * Selects only id and type for each solution, fewer fields than the single-snap query asks for.
   */
  private val __solutions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build()
  )

  private val __snaps: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "file_upload_id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lens_id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "created_at",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "source",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "additional_instructions",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "extracted_text",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "redefined_problem",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "solutions",
      type = Solution.type.list().notNull()
    )
      .selections(__solutions)
      .build()
  )

  /**
   * snaps is a non-null list whose Snap entries may be null. Its two arguments take their values
   * from the filters and pagination variables when the operation runs.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "snaps",
      type = Snap.type.list().notNull()
    )
      .arguments(
        listOf(
          CompiledArgument.Builder(Query.__snaps_filters)
            .value(CompiledVariable("filters"))
            .build(),
          CompiledArgument.Builder(Query.__snaps_pagination)
            .value(CompiledVariable("pagination"))
            .build()
        )
      )
      .selections(__snaps)
      .build()
  )
}
