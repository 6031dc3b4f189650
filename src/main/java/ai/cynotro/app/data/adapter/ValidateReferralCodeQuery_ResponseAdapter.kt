/*
 * Converts the referral-code query's response between JSON and Kotlin objects. Data reads the
 * top-level key and passes its JSON object, through obj(), to the nested ValidateReferralCode
 * adapter. That adapter collects three required boolean flags, and toJson writes the same keys
 * back in the same order. If the top-level key or any flag is absent, parsing throws rather than
 * returning a partial result.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.ValidateReferralCodeQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

public object ValidateReferralCodeQuery_ResponseAdapter {
  public object Data : Adapter<ValidateReferralCodeQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("validateReferralCode")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ValidateReferralCodeQuery.Data {
      var _validateReferralCode: ValidateReferralCodeQuery.ValidateReferralCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() enters and leaves the nested JSON object around the nested adapter, whose own
          // fromJson never opens or closes an object.
          0 -> _validateReferralCode = ValidateReferralCode.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The outer key is required, so if it is missing, missingField throws.
      return ValidateReferralCodeQuery.Data(
        validateReferralCode = _validateReferralCode ?: missingField(reader, "validateReferralCode")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ValidateReferralCodeQuery.Data,
    ) {
      writer.name("validateReferralCode")
      ValidateReferralCode.obj().toJson(writer, customScalarAdapters, value.validateReferralCode)
    }
  }

  public object ValidateReferralCode : Adapter<ValidateReferralCodeQuery.ValidateReferralCode> {
    /**
     * List positions are the selectName indices used in fromJson (valid 0, alreadyReferred 1,
     * unreferrableUser 2), so this order and the when branches must change together.
     */
    public val RESPONSE_NAMES: List<String> = listOf("valid", "alreadyReferred", "unreferrableUser")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ValidateReferralCodeQuery.ValidateReferralCode {
      var _valid: Boolean? = null
      var _alreadyReferred: Boolean? = null
      var _unreferrableUser: Boolean? = null

      // For example, {"valid":true,"alreadyReferred":false,"unreferrableUser":false} yields 0, 1
      // and 2 in turn, and then a non-matching result ends the loop. Keys may arrive in any order,
      // and a repeated key keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _valid = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _alreadyReferred = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _unreferrableUser = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every flag is required, so a single absent key makes missingField throw and no object is
      // built.
      return ValidateReferralCodeQuery.ValidateReferralCode(
        valid = _valid ?: missingField(reader, "valid"),
        alreadyReferred = _alreadyReferred ?: missingField(reader, "alreadyReferred"),
        unreferrableUser = _unreferrableUser ?: missingField(reader, "unreferrableUser")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ValidateReferralCodeQuery.ValidateReferralCode,
    ) {
      // Writes only the name/value pairs; the surrounding braces come from obj() in Data.toJson.
      writer.name("valid")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.valid)
      writer.name("alreadyReferred")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.alreadyReferred)
      writer.name("unreferrableUser")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.unreferrableUser)
    }
  }
}
