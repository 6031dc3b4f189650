/*
 * Converts the activation-code query's response between JSON and Kotlin objects using two nested
 * adapters. Data reads the single top-level key and passes that key's JSON object to the nested
 * result adapter. The nested adapter is wrapped by obj(), so the reader steps into and out of that
 * object. Writing follows the same path in reverse. The result carries a required success flag and
 * an optional failure reason.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.ValidateManabieActivationCodeQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

public object ValidateManabieActivationCodeQuery_ResponseAdapter {
  public object Data : Adapter<ValidateManabieActivationCodeQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("validateManabieActivationCode")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ValidateManabieActivationCodeQuery.Data {
      var _validateManabieActivationCode: ValidateManabieActivationCodeQuery.ValidateManabieActivationCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around the nested adapter, whose own
          // fromJson never calls beginObject or endObject.
          0 -> _validateManabieActivationCode = ValidateManabieActivationCode.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The top-level key is required, so if it is absent, missingField throws instead of
      // returning Data.
      return ValidateManabieActivationCodeQuery.Data(
        validateManabieActivationCode = _validateManabieActivationCode ?: missingField(reader, "validateManabieActivationCode")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ValidateManabieActivationCodeQuery.Data,
    ) {
      writer.name("validateManabieActivationCode")
      ValidateManabieActivationCode.obj().toJson(writer, customScalarAdapters,
          value.validateManabieActivationCode)
    }
  }

  public object ValidateManabieActivationCode :
      Adapter<ValidateManabieActivationCodeQuery.ValidateManabieActivationCode> {
    /**
     * The positions in this list are the indices matched in fromJson: "success" is 0 and
     * "failureReason" is 1. Reordering the list means renumbering the when branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("success", "failureReason")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ValidateManabieActivationCodeQuery.ValidateManabieActivationCode {
      var _success: Boolean? = null
      var _failureReason: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null, and this field has no missingField
          // fallback, so an explicit null and an absent key both give failureReason = null. For
          // example, {"success":false} parses as success=false, failureReason=null.
          1 -> _failureReason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only success is required; missingField throws when it never appeared in the object.
      return ValidateManabieActivationCodeQuery.ValidateManabieActivationCode(
        success = _success ?: missingField(reader, "success"),
        failureReason = _failureReason
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ValidateManabieActivationCodeQuery.ValidateManabieActivationCode,
    ) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      // failureReason is always written, as a JSON null when the value is null, so the key is
      // present in every output.
      writer.name("failureReason")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.failureReason)
    }
  }
}
