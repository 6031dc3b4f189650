/*
 * Converts the JSON response of the activation-code mutation into its generated Kotlin types and
 * back. Data reads the single top-level field and hands that nested object to the
 * ConsumeManabieActivationCode adapter. That adapter pulls out a required success flag and an
 * optional failure reason. Reading and writing use the same keys and nesting, so output from
 * toJson reads back through fromJson.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.ConsumeManabieActivationCodeMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ConsumeManabieActivationCodeMutation_ResponseAdapter {
  object Data : Adapter<ConsumeManabieActivationCodeMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("consumeManabieActivationCode")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ConsumeManabieActivationCodeMutation.Data {
      // Stays null until the key is seen. If the object ends without it, missingField below throws
      // rather than building a Data with no result.
      var _consumeManabieActivationCode: ConsumeManabieActivationCodeMutation.ConsumeManabieActivationCode? = null
      while(true) {
        // selectName returns the index of the next recognised key in RESPONSE_NAMES, so key order
        // in the JSON does not matter, and any other result ends the loop. A repeated key
        // overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _consumeManabieActivationCode =
              ConsumeManabieActivationCode.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ConsumeManabieActivationCodeMutation.Data(
        consumeManabieActivationCode = _consumeManabieActivationCode ?: missingField(reader, "consumeManabieActivationCode")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ConsumeManabieActivationCodeMutation.Data,
    ) {
      writer.name("consumeManabieActivationCode")
      // obj() wraps the nested adapter so that its fields are written between their own
      // begin-object and end-object markers.
      ConsumeManabieActivationCode.obj().toJson(writer, customScalarAdapters,
          value.consumeManabieActivationCode)
    }
  }

  object ConsumeManabieActivationCode :
      Adapter<ConsumeManabieActivationCodeMutation.ConsumeManabieActivationCode> {
    public val RESPONSE_NAMES: List<String> = listOf("success", "failureReason")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ConsumeManabieActivationCodeMutation.ConsumeManabieActivationCode {
      // success must be present. failureReason may be absent or JSON null, and both cases leave it
      // null, so the result cannot tell them apart.
      var _success: Boolean? = null
      var _failureReason: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _failureReason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ConsumeManabieActivationCodeMutation.ConsumeManabieActivationCode(
        success = _success ?: missingField(reader, "success"),
        failureReason = _failureReason
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ConsumeManabieActivationCodeMutation.ConsumeManabieActivationCode,
    ) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      // This key is always written, with a null value when there is no failure reason.
      writer.name("failureReason")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.failureReason)
    }
  }
}
