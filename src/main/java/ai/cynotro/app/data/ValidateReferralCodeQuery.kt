/*
 * Describes one GraphQL query that sends a referral code and reads back three flags about it. The
 * Apollo runtime calls serializeVariables to write the code variable and sends the operation. It
 * then decodes the reply through adapter(), guided by the root field and selections built in
 * rootField(). The decoded reply is a Data that wraps one ValidateReferralCode.
 */
package ai.cynotro.app.data

import ai.cynotro.app.data.adapter.ValidateReferralCodeQuery_ResponseAdapter
import ai.cynotro.app.data.adapter.ValidateReferralCodeQuery_VariablesAdapter
import ai.cynotro.app.data.selections.ValidateReferralCodeQuerySelections

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Asks the server whether a referral code is valid, whether the user was
 * already referred and whether the user can be referred at all.
 */
data class ValidateReferralCodeQuery(
  val code: String,
) : Query<ValidateReferralCodeQuery.Data> {

  /**
   * The field is non-null, so a Data can only be built once the reply's validateReferralCode
   * object has been decoded.
   */
  data class Data(
    val validateReferralCode: ValidateReferralCode
  ) : Query.Data

  data class ValidateReferralCode(
    val valid: Boolean,
    val alreadyReferred: Boolean,
    val unreferrableUser: Boolean
  )

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Variable writing is handed to the variables adapter, which receives this instance and so the
    // code property.
    ValidateReferralCodeQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> =
      ValidateReferralCodeQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ai.cynotro.app.data.type.Query.type
  ).selections(ValidateReferralCodeQuerySelections.__root).build()

  companion object {
    // Returned by id() as a fixed identifier for this operation, alongside the full text in
    // OPERATION_DOCUMENT.
    const val OPERATION_ID: String = "fa1344f2ed12e09dcb352029ffe318ebd3c6f1ef3c2f3691af135c20df3ed16c"

    // Each ${'$'} template yields a literal dollar sign. The sent text therefore declares $code as
    // a required String and passes it to validateReferralCode.
    val OPERATION_DOCUMENT: String
      get() = "query ValidateReferralCode(${'$'}code: String!) { validateReferralCode(code: ${'$'}code) { valid alreadyReferred unreferrableUser } }"

    const val OPERATION_NAME: String = "ValidateReferralCode"
  }
}
