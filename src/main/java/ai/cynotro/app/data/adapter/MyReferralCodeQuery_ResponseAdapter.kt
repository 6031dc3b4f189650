/*
 * Converts the referral code query response to MyReferralCodeQuery types and back. Data requires
 * the myReferralCode object and hands it to MyReferralCode, which requires its single string field
 * referral_code_url. A missing key at either level fails through missingField. toJson writes the
 * same two levels, and obj() supplies the braces of the inner object.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.MyReferralCodeQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object MyReferralCodeQuery_ResponseAdapter {
  object Data : Adapter<MyReferralCodeQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("myReferralCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyReferralCodeQuery.Data {
      var _myReferralCode: MyReferralCodeQuery.MyReferralCode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() is not wrapped in nullable, so the value must be a JSON object.
          0 -> _myReferralCode = MyReferralCode.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MyReferralCodeQuery.Data(
        myReferralCode = _myReferralCode ?: missingField(reader, "myReferralCode")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MyReferralCodeQuery.Data) {
      writer.name("myReferralCode")
      MyReferralCode.obj().toJson(writer, customScalarAdapters, value.myReferralCode)
    }
  }

  object MyReferralCode : Adapter<MyReferralCodeQuery.MyReferralCode> {
    /**
     * Index 0 of this list is the only branch that fromJson below handles.
     */
    val RESPONSE_NAMES: List<String> = listOf("referral_code_url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyReferralCodeQuery.MyReferralCode {
      var _referral_code_url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _referral_code_url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, an empty object {} as myReferralCode fails here with referral_code_url named.
      // The value is kept as a plain string and is not checked in any other way.
      return MyReferralCodeQuery.MyReferralCode(
        referral_code_url = _referral_code_url ?: missingField(reader, "referral_code_url")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MyReferralCodeQuery.MyReferralCode) {
      writer.name("referral_code_url")
      StringAdapter.toJson(writer, customScalarAdapters, value.referral_code_url)
    }
  }
}
