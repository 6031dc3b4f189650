/*
 * Describes a fixed GraphQL query with no arguments that fetches the current user's referral code
 * URL for the Apollo Kotlin client. The client sends the document text or its id. It then parses
 * the JSON reply through the response adapter into Data, guided by the selections that rootField
 * attaches to the Query root type.
 */
package ai.cynotro.app.data

import ai.cynotro.app.data.adapter.MyReferralCodeQuery_ResponseAdapter
import ai.cynotro.app.data.selections.MyReferralCodeQuerySelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class MyReferralCodeQuery : Query<MyReferralCodeQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Every instance equals any other instance, because the query carries no fields, and hashCode
   * matches this by hashing only the class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun adapter(): Adapter<Data> = MyReferralCodeQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ai.cynotro.app.data.type.Query.type
  ).selections(MyReferralCodeQuerySelections.__root)
  .build()

  /**
   * This is left empty because the query declares no variables, so there is nothing to write.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  /**
   * An operation's root type.
   */
  data class Data(
    val myReferralCode: MyReferralCode
  ) : Query.Data

  data class MyReferralCode(
    val referral_code_url: String
  )

  companion object {
    const val OPERATION_ID: String =
        "3e9630157cf1207d59dfe4c5bf79e8dbb78edbe9e81ce45aeeac6d5db31b28f5"

    val OPERATION_DOCUMENT: String
      get() = "query MyReferralCode { myReferralCode { referral_code_url } }"

    const val OPERATION_NAME: String = "MyReferralCode"
  }
}
