/*
 * Describes, as Apollo compiled selections, the response shape of the joinClassroom mutation.
 * __root holds the top-level field with its code and name arguments and nests __joinClassroom,
 * which in turn nests __classroom and the shared ClassroomFieldsSelections fragment. The private
 * lists sit above __root because object properties initialize top to bottom, and a list read
 * before its initializer has run would still be null.
 */
package ai.cynotro.app.data.selections

import ai.cynotro.app.data.fragment.selections.ClassroomFieldsSelections
import ai.cynotro.app.data.type.Classroom
import ai.cynotro.app.data.type.GraphQLBoolean
import ai.cynotro.app.data.type.GraphQLString
import ai.cynotro.app.data.type.JoinClassroomOutput
import ai.cynotro.app.data.type.Mutation
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable

public object JoinClassroomMutationSelections {
  /**
   * __typename is selected beside the Classroom fragment so that a returned object's type can be
   * checked against possibleTypes before the fragment's fields are applied.
   */
  private val __classroom: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Classroom",
      possibleTypes = listOf("Classroom")
    )
    .selections(ClassroomFieldsSelections.__root)
    .build()
  )

  /**
   * Only success has a CompiledNotNullType wrapper, so failureReason and classroom may each be
   * null in a response.
   */
  private val __joinClassroom: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = CompiledNotNullType(GraphQLBoolean.type)
    )
    .build(),
    CompiledField.Builder(
      name = "failureReason",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "classroom",
      type = Classroom.type
    )
    .selections(__classroom)
    .build()
  )

  /**
   * Each CompiledVariable name has to match a variable the operation declares, here code and name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "joinClassroom",
      type = CompiledNotNullType(JoinClassroomOutput.type)
    )
    .arguments(listOf(
      CompiledArgument.Builder(Mutation.__joinClassroom_code)
      .value(CompiledVariable("code"))
      .build(),
      CompiledArgument.Builder(Mutation.__joinClassroom_name)
      .value(CompiledVariable("name"))
      .build()
    ))
    .selections(__joinClassroom)
    .build()
  )
}
