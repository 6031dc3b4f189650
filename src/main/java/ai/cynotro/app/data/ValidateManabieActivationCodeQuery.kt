/*
 * Describes a GraphQL query that sends one activation code string to validateManabieActivationCode
 * and reads back an object with success and failureReason. Apollo writes the code through the
 * variables adapter and sends OPERATION_DOCUMENT. The response adapter then fills Data with the
 * nested ValidateManabieActivationCode.
 */
package ai.cynotro.app.data

import ai.cynotro.app.data.adapter.ValidateManabieActivationCodeQuery_ResponseAdapter
import ai.cynotro.app.data.adapter.ValidateManabieActivationCodeQuery_VariablesAdapter
import ai.cynotro.app.data.selections.ValidateManabieActivationCodeQuerySelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.io.IOException

/**
 * Equality and hashing come from the data class and depend only on code, so equal codes give equal
 * queries.
 */
data class ValidateManabieActivationCodeQuery(
  val code: String,
) : Query<ValidateManabieActivationCodeQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = ValidateManabieActivationCodeQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
          name = "data",
          type = ai.cynotro.app.data.type.Query.type
      )
      .selections(ValidateManabieActivationCodeQuerySelections.__root)
      .build()


  /**
   * Passes this instance to the variables adapter, which has access to its code. Any IOException
   * from the writer propagates to the caller.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    ValidateManabieActivationCodeQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  data class Data(
    val validateManabieActivationCode: ValidateManabieActivationCode,
  ) : Query.Data

  /**
   * Carries both fields selected in the document. success is typed non-null, while failureReason
   * may be null.
   */
  data class ValidateManabieActivationCode(
    val success: Boolean,
    val failureReason: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "1e8fe57031a236c1dc8f6b7552f3ccc22825831c590dd6f07bc58d3e621539e0"

    const val OPERATION_NAME: String = "ValidateManabieActivationCode"

    /**
     * The getter rebuilds the string on each access. Each ${'$'} produces a literal dollar sign,
     * so $code stays a GraphQL variable rather than a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query ValidateManabieActivationCode(${'$'}code: String!) { validateManabieActivationCode(code: ${'$'}code) { success failureReason } }"
  }
}
