/*
 * Declares, as Apollo compiled selections, which fields a classroom fragment reads from a GraphQL
 * response and which of them must be non-null. The root selection set nests a smaller set for the
 * teacher list, so each teacher entry carries only its name.
 */
package ai.cynotro.app.data.fragment.selections

import ai.cynotro.app.data.type.ClassroomTeacher
import ai.cynotro.app.data.type.GraphQLBoolean
import ai.cynotro.app.data.type.GraphQLString

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object ClassroomFieldsSelections {
  /**
   * Applied to every element of classroom_teachers; only the non-null teacher name is read.
   */
  private val __classroom_teachers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Only school_name may be null here; classroom_teachers must be a present list, though its
   * elements are typed as nullable because notNull wraps the list and not ClassroomTeacher.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "uuid",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "school_name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "is_math_only",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "is_tutor_mode_only",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "classroom_teachers",
      type = ClassroomTeacher.type.list().notNull()
    ).selections(__classroom_teachers).build()
  )
}
