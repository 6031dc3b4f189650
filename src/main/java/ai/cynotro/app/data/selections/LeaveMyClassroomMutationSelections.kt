/*
 * Describes the response shape of the leaveMyClassroom mutation, which takes no arguments. __root
 * selects the non-null output object and nests __leaveMyClassroom, which is declared first so it
 * is initialized before __root reads it.
 */
package ai.cynotro.app.data.selections

import ai.cynotro.app.data.type.GraphQLBoolean
import ai.cynotro.app.data.type.GraphQLString
import ai.cynotro.app.data.type.LeaveClassroomOutput
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection

public object LeaveMyClassroomMutationSelections {
  /**
   * success is non-null, while failureReason may be null.
   */
  private val __leaveMyClassroom: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = CompiledNotNullType(GraphQLBoolean.type)
    )
    .build(),
    CompiledField.Builder(
      name = "failureReason",
      type = GraphQLString.type
    )
    .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "leaveMyClassroom",
      type = CompiledNotNullType(LeaveClassroomOutput.type)
    )
    .selections(__leaveMyClassroom)
    .build()
  )
}
