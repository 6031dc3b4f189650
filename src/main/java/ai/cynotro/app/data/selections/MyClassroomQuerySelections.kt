/*
 * Describes the response shape of the myClassroom query. The non-null myClassroom object nests a
 * classroom whose fields come from the shared ClassroomFieldsSelections fragment. The lists are
 * declared innermost first because object properties initialize in textual order.
 */
package ai.cynotro.app.data.selections

import ai.cynotro.app.data.fragment.selections.ClassroomFieldsSelections
import ai.cynotro.app.data.type.Classroom
import ai.cynotro.app.data.type.GraphQLString
import ai.cynotro.app.data.type.MyClassroomResponse
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection

public object MyClassroomQuerySelections {
  /**
   * __typename is requested beside the fragment so that a returned object's type can be matched
   * against the Classroom type condition.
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
   * classroom has no not-null wrapper, so a response may carry no classroom at all.
   */
  private val __myClassroom: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "classroom",
      type = Classroom.type
    )
    .selections(__classroom)
    .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "myClassroom",
      type = CompiledNotNullType(MyClassroomResponse.type)
    )
    .selections(__myClassroom)
    .build()
  )
}
