/*
 * Defines a GraphQL query, with no variables, that fetches the classroom settings flags through
 * the Apollo client. The client takes the id, document text and name from the companion constants.
 * It parses the response through adapter() into Data, whose classroomSettings may be null and
 * otherwise carries the three booleans. rootField() gives the selection tree starting at the Query
 * type.
 */
package ai.cynotro.app.data

import ai.cynotro.app.data.adapter.ClassroomSettingsQuery_ResponseAdapter
import ai.cynotro.app.data.selections.ClassroomSettingsQuerySelections

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class ClassroomSettingsQuery : Query<ClassroomSettingsQuery.Data> {
  /**
   * Returns the fixed OPERATION_ID constant, which identifies this operation alongside its
   * document and name.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The query declares no variables, so nothing is written here.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ) {
  }

  /**
   * obj() wraps the field-by-field Data adapter so it reads and writes a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = ClassroomSettingsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      "data",
      ObjectType.Builder("Query").build()
    ).
        selections(ClassroomSettingsQuerySelections.__root).
        build()
  }

  /**
   * Every instance is equal because the query carries no variables; hashCode hashes the class so
   * equal instances hash alike.
   */
  override fun equals(other: Any?): Boolean = other is ClassroomSettingsQuery

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val classroomSettings: ClassroomSettings?,
  ) : Query.Data

  /**
   * Response-only shape, separate from the domain ClassroomSettings type, though it has the same
   * three fields.
   */
  data class ClassroomSettings(
    val isMathOnly: Boolean,
    val isTeacherChat: Boolean,
    val isStepsHidden: Boolean,
  )

  companion object {
    const val OPERATION_ID: String =
        "5decc5d128897fcf2d43be97e567a6c6194320d0240939bfa77795e8a1ac6831"

    /**
     * The minimized GraphQL document sent to the server.
     * The un-minimized version is:
     *
     * ```
     * query ClassroomSettings {
     *   classroomSettings {
     *     isMathOnly
     *     isTeacherChat
     *     isStepsHidden
     *   }
     * }
     * ```
     */
    val OPERATION_DOCUMENT: String
      get() = "query ClassroomSettings { classroomSettings { isMathOnly isTeacherChat isStepsHidden } }"

    const val OPERATION_NAME: String = "ClassroomSettings"
  }
}
