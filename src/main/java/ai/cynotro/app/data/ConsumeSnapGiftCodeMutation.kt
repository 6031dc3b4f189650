/*
 * Models one GraphQL mutation that sends a gift code and gets back a single success flag. The
 * client takes the text, name and id from document(), name() and id(). serializeVariables writes
 * the code argument, and the adapter from adapter() decodes the reply into Data. rootField() gives
 * the same selection tree, rooted at a "data" field of the Mutation type.
 */
package ai.cynotro.app.data

import ai.cynotro.app.data.adapter.ConsumeSnapGiftCodeMutation_ResponseAdapter
import ai.cynotro.app.data.adapter.ConsumeSnapGiftCodeMutation_VariablesAdapter
import ai.cynotro.app.data.selections.ConsumeSnapGiftCodeMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * As a data class, two instances with the same code are equal. The non-null String matches the
 * String! variable in the document.
 */
public data class ConsumeSnapGiftCodeMutation(
  public val code: kotlin.String,
) : Mutation<ConsumeSnapGiftCodeMutation.Data> {

  public data class Data(
    public val consumeSnapGiftCode: ConsumeSnapGiftCode,
  ) : Mutation.Data

  /**
   * success is non-null, so a reply that lacks it cannot be decoded into this type.
   */
  public data class ConsumeSnapGiftCode(
    public val success: Boolean,
  )

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The variables adapter writes this instance's code into the JSON writer. The scalar adapters
    // and withDefaultValues are passed on unchanged.
    ConsumeSnapGiftCodeMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ConsumeSnapGiftCodeMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ai.cynotro.app.data.type.Mutation.type
  ).selections(ConsumeSnapGiftCodeMutationSelections.__root).build()

  public companion object {
    public const val OPERATION_ID: String =
        "ee697f3bde0d75d4cf7ce8ee819accdbef6fe1651a870b59321417dce3738032"

    // A getter builds this string on each read. ${'$'} gives a literal dollar sign, so $code stays
    // a GraphQL variable and is not read as a Kotlin template.
    public val OPERATION_DOCUMENT: String
      get() =
          "mutation ConsumeSnapGiftCode(${'$'}code: String!) { consumeSnapGiftCode(code: ${'$'}code) { success } }"

    public const val OPERATION_NAME: String = "ConsumeSnapGiftCode"
  }
}
