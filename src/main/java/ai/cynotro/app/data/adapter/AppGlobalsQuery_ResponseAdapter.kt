/*
 * Turns the JSON reply of a query into AppGlobalsQuery.Data, a non-null list of key and value
 * string pairs, and writes such a value back in the same shape. Data reads the appGlobals array
 * and hands each element to AppGlobal through obj() and list(). AppGlobal reads two required
 * strings. Both readers loop over field names matched against RESPONSE_NAMES and keep what they
 * find in nullable locals. They then build the result, calling missingField for any required field
 * never seen.
 */
package ai.cynotro.app.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object AppGlobalsQuery_ResponseAdapter {
  object Data : Adapter<ai.cynotro.app.data.AppGlobalsQuery.Data> {
    /**
     * selectName returns a position in this list, so the when branches below depend on its order:
     * appGlobals is 0.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "appGlobals"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ai.cynotro.app.data.AppGlobalsQuery.Data {
      var _appGlobals: List<ai.cynotro.app.data.AppGlobalsQuery.AppGlobal>? = null
      // The loop ends once selectName gives a value outside the list's indexes, which falls to the
      // else branch.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // No nullable() in the chain: neither single entries nor the list itself may be null.
          0 -> _appGlobals =
              AppGlobal.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A null _appGlobals here can only mean the field never came up in the loop. missingField
      // then stops parsing with an error instead of returning.
      return ai.cynotro.app.data.AppGlobalsQuery.Data(
        appGlobals = _appGlobals ?: missingField(reader, "appGlobals")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ai.cynotro.app.data.AppGlobalsQuery.Data
    ) {
      writer.name("appGlobals")
      // The same obj().list() chain as fromJson, so the list is written as a JSON array of key and
      // value objects.
      AppGlobal.obj().list().toJson(writer, customScalarAdapters, value.appGlobals)
    }
  }

  object AppGlobal : Adapter<ai.cynotro.app.data.AppGlobalsQuery.AppGlobal> {
    val RESPONSE_NAMES: List<String> = listOf(
      "key",
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ai.cynotro.app.data.AppGlobalsQuery.AppGlobal {
      var _key: String? = null
      // If a name is met twice, the later assignment overwrites the earlier one.
      var _value: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"key": "a", "value": "b"} gives AppGlobal(key = "a", value = "b"). Without
      // value, missingField raises an error naming "value".
      return ai.cynotro.app.data.AppGlobalsQuery.AppGlobal(
        key = _key ?: missingField(reader, "key"),
        value = _value ?: missingField(reader, "value")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ai.cynotro.app.data.AppGlobalsQuery.AppGlobal
    ) {
      // Fields are written in RESPONSE_NAMES order, key first.
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
