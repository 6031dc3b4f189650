/*
 * Reads and writes the deleteMyAccount mutation response, whose single required field is a
 * Boolean. fromJson loops over the JsonReader's keys, keeps the value when the key matches, and
 * builds Data; toJson writes the one key back.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.DeleteMyAccountMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object DeleteMyAccountMutation_ResponseAdapter {
  public object Data : Adapter<DeleteMyAccountMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("deleteMyAccount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteMyAccountMutation.Data {
      var _deleteMyAccount: Boolean? = null
      // A false value still counts as present; only a key that never appears leaves the local null
      // and reaches missingField, which throws.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleteMyAccount = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteMyAccountMutation.Data(
        deleteMyAccount = _deleteMyAccount ?: missingField(reader, "deleteMyAccount")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteMyAccountMutation.Data,
    ) {
      writer.name("deleteMyAccount")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteMyAccount)
    }
  }
}
