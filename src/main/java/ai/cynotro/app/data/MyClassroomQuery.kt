/*
 * Describes the MyClassroom GraphQL query, which fetches the caller's classroom through the
 * ClassroomFields fragment. Data wraps MyClassroom, whose classroom may be null. A present
 * Classroom holds its __typename alongside the fragment's data. The document carries the fragment
 * definition after the operation, so the server receives both in one request.
 */
package ai.cynotro.app.data

import ai.cynotro.app.data.adapter.MyClassroomQuery_ResponseAdapter
import ai.cynotro.app.data.fragment.ClassroomFields
import ai.cynotro.app.data.selections.MyClassroomQuerySelections
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj

class MyClassroomQuery : Query<MyClassroomQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Equality depends only on the class since the query has no variables.
   */
  override fun equals(other: Any?): Boolean = other != null && this::class == other::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun adapter(): com.apollographql.apollo.api.Adapter<Data> =
      MyClassroomQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(
    writer: com.apollographql.apollo.api.json.JsonWriter,
    customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  /**
   * The root selections include the fragment's fields, so the cache stores classroom data in the
   * same shape that the document requests.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = ai.cynotro.app.data.type.Query.type
  ).selections(MyClassroomQuerySelections.__root).build()

  data class Data(
    val myClassroom: MyClassroom,
  ) : Query.Data

  /**
   * classroom is nullable, so a reply with no classroom still decodes into a MyClassroom.
   */
  data class MyClassroom(
    val classroom: Classroom?,
  )

  /**
   * __typename is requested explicitly in the document, and classroomFields holds the values
   * selected by the fragment spread.
   */
  data class Classroom(
    val __typename: String,
    val classroomFields: ClassroomFields,
  )

  companion object {
    const val OPERATION_ID: String =
        "d46451da19b0467b6c50ac7fe385ba677ca0335818c7c1c7da4f3220351bf6e8"

    /**
     * The fragment spread needs its definition in the same document; removing the appended
     * fragment text would leave ...ClassroomFields unresolved.
     */
    val OPERATION_DOCUMENT: String
      get() = "query MyClassroom { myClassroom { classroom { __typename ...ClassroomFields } } }  fragment ClassroomFields on Classroom { name uuid school_name is_math_only is_tutor_mode_only classroom_teachers { name } }"

    const val OPERATION_NAME: String = "MyClassroom"
  }
}
