/*
 * Describes a mutation that sends a referral code and returns only whether it succeeded. An
 * instance holds the code. The client calls serializeVariables to write it, adapter() to parse the
 * reply into Data with one ConsumeReferralCode, and id(), document() and name() to label the
 * request from the companion constants.
 */
package ai.cynotro.app.data

import ai.cynotro.app.data.adapter.ConsumeReferralCodeMutation_ResponseAdapter
import ai.cynotro.app.data.adapter.ConsumeReferralCodeMutation_VariablesAdapter
import ai.cynotro.app.data.selections.ConsumeReferralCodeMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class ConsumeReferralCodeMutation(
  val code: String,
) : Mutation<ConsumeReferralCodeMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    ConsumeReferralCodeMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the response adapter so that it reads the JSON object under data into Data.
   */
  override fun adapter(): Adapter<Data> = ConsumeReferralCodeMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = ai.cynotro.app.data.type.Mutation.type
      ).selections(ConsumeReferralCodeMutationSelections.__root).build()

  data class Data(
    val consumeReferralCode: ConsumeReferralCode,
  ) : Mutation.Data

  /**
   * The document selects only success, so a failed consume carries no reason back to the caller.
   */
  data class ConsumeReferralCode(
    val success: Boolean,
  )

  companion object {
    const val OPERATION_ID: String =
        "8e5b15395c29b5553758a653eb946fd995fb44fe89863e8e41409d5ace3ae985"

    val OPERATION_DOCUMENT: String
      get() =
          "mutation ConsumeReferralCode(${'$'}code: String!) { consumeReferralCode(code: ${'$'}code) { success } }"

    const val OPERATION_NAME: String = "ConsumeReferralCode"
  }
}
