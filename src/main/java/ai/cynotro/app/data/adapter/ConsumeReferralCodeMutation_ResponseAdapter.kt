/*
 * Converts the JSON response of the referral-code mutation into ConsumeReferralCodeMutation.Data
 * and back. Data reads the single top-level field and passes its object to the nested
 * ConsumeReferralCode adapter, which yields only a required success flag. toJson writes the same
 * keys in the same shape, so its output reads back through fromJson.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.ConsumeReferralCodeMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ConsumeReferralCodeMutation_ResponseAdapter {
  object Data : Adapter<ConsumeReferralCodeMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("consumeReferralCode")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ConsumeReferralCodeMutation.Data {
      // Null until the key arrives. If the response object ends without it, missingField throws,
      // because Data needs a non-null result.
      var _consumeReferralCode: ConsumeReferralCodeMutation.ConsumeReferralCode? = null
      while(true) {
        // Index 0 matches the only entry in RESPONSE_NAMES, and any other result ends the loop. If
        // the key repeats, the last object read is kept.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _consumeReferralCode =
              ConsumeReferralCode.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ConsumeReferralCodeMutation.Data(
        consumeReferralCode = _consumeReferralCode ?: missingField(reader,
            "consumeReferralCode")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ConsumeReferralCodeMutation.Data,
    ) {
      writer.name("consumeReferralCode")
      ConsumeReferralCode.obj().toJson(writer, customScalarAdapters, value.consumeReferralCode)
    }
  }

  object ConsumeReferralCode : Adapter<ConsumeReferralCodeMutation.ConsumeReferralCode> {
    public val RESPONSE_NAMES: List<String> = listOf("success")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ConsumeReferralCodeMutation.ConsumeReferralCode {
      // BooleanAdapter yields a non-null Boolean, so this stays null only when "success" never
      // appears, which missingField then reports.
      var _success: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ConsumeReferralCodeMutation.ConsumeReferralCode(
        success = _success ?: missingField(reader, "success")
      )
    }

    /**
     * Writes only the success key, with no object markers of its own; the obj() wrapper used by
     * Data adds those around it.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ConsumeReferralCodeMutation.ConsumeReferralCode,
    ) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
