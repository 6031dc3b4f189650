/*
 * Describes a GraphQL query that sends one classroom code string and gets back a single Boolean
 * from validateClassroomCode. Apollo writes the variables through the variables adapter, sends
 * OPERATION_DOCUMENT and decodes the reply into Data with the response adapter.
 */
package ai.cynotro.app.data

import ai.cynotro.app.data.adapter.ValidateClassroomCodeQuery_ResponseAdapter
import ai.cynotro.app.data.adapter.ValidateClassroomCodeQuery_VariablesAdapter
import ai.cynotro.app.data.selections.ValidateClassroomCodeQuerySelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.io.IOException

/**
 * As a data class, equality and hashing follow code, so two queries built with the same code
 * compare equal.
 */
data class ValidateClassroomCodeQuery(
  val code: String,
) : Query<ValidateClassroomCodeQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = ValidateClassroomCodeQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
          name = "data",
          type = ai.cynotro.app.data.type.Query.type
      )
      .selections(ValidateClassroomCodeQuerySelections.__root)
      .build()


  /**
   * Hands this whole instance, and so its code, to the variables adapter. Any IOException raised
   * while writing propagates to the caller.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    ValidateClassroomCodeQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * Holds the field's Boolean directly, since the document selects validateClassroomCode without
   * sub-fields. The Kotlin type is non-null, matching the String! argument query returning a
   * scalar.
   */
  data class Data(
    val validateClassroomCode: Boolean,
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String =
        "271d31468e1b3c814a411e38a36c1b6925c7a8487b4b7b9b9608a343c0eac206"

    const val OPERATION_NAME: String = "ValidateClassroomCode"

    val OPERATION_DOCUMENT: String
      get() = "query ValidateClassroomCode(${'$'}code: String!) { validateClassroomCode(code: ${'$'}code) }"
  }
}
