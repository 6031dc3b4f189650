/*
 * Wraps a mutation that submits an activation code and reports whether it was accepted. The code
 * string is the only variable. serializeVariables hands it to the variables adapter, adapter()
 * parses the reply into Data, and rootField() describes the selection under the root data field
 * against the schema's Mutation type. The identifier, document and name are shared constants in
 * the companion object.
 */
package ai.cynotro.app.data

import ai.cynotro.app.data.adapter.ConsumeManabieActivationCodeMutation_ResponseAdapter
import ai.cynotro.app.data.adapter.ConsumeManabieActivationCodeMutation_VariablesAdapter
import ai.cynotro.app.data.selections.ConsumeManabieActivationCodeMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class ConsumeManabieActivationCodeMutation(
  val code: String,
) : Mutation<ConsumeManabieActivationCodeMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    ConsumeManabieActivationCodeMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> =
      ConsumeManabieActivationCodeMutation_ResponseAdapter.Data.obj()

  /**
   * Builds a new field on each call, named data and typed as the schema's Mutation root, with the
   * selections matching the document's success and failureReason fields.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = ai.cynotro.app.data.type.Mutation.type
      ).selections(ConsumeManabieActivationCodeMutationSelections.__root).build()

  data class Data(
    val consumeManabieActivationCode: ConsumeManabieActivationCode,
  ) : Mutation.Data

  /**
   * success is non-null, but failureReason is nullable, so callers must handle a reply without a
   * reason.
   */
  data class ConsumeManabieActivationCode(
    val success: Boolean,
    val failureReason: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "82250ec67d98557bd464d443c5fe2d5d6de033854e3eb316d07a4f57b3b40ddf"

    val OPERATION_DOCUMENT: String
      get() =
          "mutation ConsumeManabieActivationCode(${'$'}code: String!) { consumeManabieActivationCode(code: ${'$'}code) { success failureReason } }"

    const val OPERATION_NAME: String = "ConsumeManabieActivationCode"
  }
}
