/*
 * Declares the one field the validateClassroomCode query selects: a non-null Boolean with no
 * sub-selections, whose code argument is bound to the operation variable named code.
 */
package ai.cynotro.app.data.selections

import ai.cynotro.app.data.type.GraphQLBoolean
import ai.cynotro.app.data.type.Query
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

public object ValidateClassroomCodeQuerySelections {
  /**
   * Because the field is a scalar, it has no selections() call.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "validateClassroomCode",
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__validateClassroomCode_code).value(CompiledVariable("code")).build()
    )).build()
  )
}
