/*
 * Reads and writes the reply of a mutation whose root checkIn field carries a required success
 * flag, an optional failure text and an optional integer list named newStreak. Data locates
 * checkIn and delegates to the CheckIn adapter wrapped by obj(). CheckIn fills nullable locals in
 * a selectName loop and then builds the result. success and checkIn are enforced through
 * missingField, while the other two fields may be absent. toJson emits the fields in
 * RESPONSE_NAMES order with the same adapter chains used for reading.
 */
package ai.cynotro.app.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object CheckInMutation_ResponseAdapter {
  object Data : Adapter<ai.cynotro.app.data.CheckInMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "checkIn"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ai.cynotro.app.data.CheckInMutation.Data {
      // Null after the loop only when checkIn never appeared, which the return turns into a
      // missingField error.
      var _checkIn: ai.cynotro.app.data.CheckInMutation.CheckIn? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _checkIn = CheckIn.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ai.cynotro.app.data.CheckInMutation.Data(
        checkIn = _checkIn ?: missingField(reader, "checkIn")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ai.cynotro.app.data.CheckInMutation.Data
    ) {
      writer.name("checkIn")
      // obj() writes the enclosing JSON object around the fields that CheckIn emits.
      CheckIn.obj().toJson(writer, customScalarAdapters, value.checkIn)
    }
  }

  object CheckIn : Adapter<ai.cynotro.app.data.CheckInMutation.CheckIn> {
    /**
     * Positions 0, 1 and 2 are the values the when branches below match on.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "success",
      "failureReason",
      "newStreak"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ai.cynotro.app.data.CheckInMutation.CheckIn {
      var _success: Boolean? = null
      var _failureReason: String? = null
      // The list may be null but its elements may not: null, [] and [3] are accepted, [3, null] is not.
      var _newStreak: List<Int>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter has no null case, so a JSON null for success fails here rather than at
          // missingField.
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _failureReason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // list().nullable(), unlike the AppGlobals chain: here the whole list may be null, while
          // IntAdapter rejects null elements.
          2 -> _newStreak =
              IntAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"success": true, "newStreak": [3]} gives success = true, failureReason =
      // null and newStreak = [3]. Without success, missingField stops with an error.
      return ai.cynotro.app.data.CheckInMutation.CheckIn(
        success = _success ?: missingField(reader, "success"),
        failureReason = _failureReason,
        newStreak = _newStreak
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ai.cynotro.app.data.CheckInMutation.CheckIn
    ) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("failureReason")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.failureReason)
      writer.name("newStreak")
      // This is the same chain as in fromJson: a null newStreak is written as JSON null, and a
      // list as an array of numbers.
      IntAdapter.list().nullable().toJson(writer, customScalarAdapters, value.newStreak)
    }
  }
}
