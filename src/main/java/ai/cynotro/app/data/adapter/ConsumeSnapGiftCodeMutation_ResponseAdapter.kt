/*
 * Converts the JSON response of the gift-code mutation into ConsumeSnapGiftCodeMutation.Data and
 * back. The outer Data adapter reads one required field and delegates its object to
 * ConsumeSnapGiftCode, which reads one required success flag. Both levels throw through
 * missingField when their key is absent, so a successfully parsed Data always carries a success
 * value.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.ConsumeSnapGiftCodeMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ConsumeSnapGiftCodeMutation_ResponseAdapter {
  object Data : Adapter<ConsumeSnapGiftCodeMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("consumeSnapGiftCode")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ConsumeSnapGiftCodeMutation.Data {
      // Remains null until "consumeSnapGiftCode" is read. Ending the object without that key makes
      // missingField throw below.
      var _consumeSnapGiftCode: ConsumeSnapGiftCodeMutation.ConsumeSnapGiftCode? = null
      while(true) {
        // Keys may arrive in any order; selectName maps each recognised one to its index and
        // signals the end of the object with a result that breaks the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _consumeSnapGiftCode = ConsumeSnapGiftCode.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ConsumeSnapGiftCodeMutation.Data(
        consumeSnapGiftCode = _consumeSnapGiftCode ?: missingField(reader,
            "consumeSnapGiftCode")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ConsumeSnapGiftCodeMutation.Data,
    ) {
      writer.name("consumeSnapGiftCode")
      ConsumeSnapGiftCode.obj().toJson(writer, customScalarAdapters, value.consumeSnapGiftCode)
    }
  }

  object ConsumeSnapGiftCode : Adapter<ConsumeSnapGiftCodeMutation.ConsumeSnapGiftCode> {
    public val RESPONSE_NAMES: List<String> = listOf("success")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ConsumeSnapGiftCodeMutation.ConsumeSnapGiftCode {
      // The only field of the nested object. A missing key leaves it null, and a JSON null value
      // is not accepted by BooleanAdapter.
      var _success: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ConsumeSnapGiftCodeMutation.ConsumeSnapGiftCode(
        success = _success ?: missingField(reader, "success")
      )
    }

    /**
     * The object's begin and end markers come from the obj() wrapper in Data.toJson, so only the
     * key and value are written here.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ConsumeSnapGiftCodeMutation.ConsumeSnapGiftCode,
    ) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
