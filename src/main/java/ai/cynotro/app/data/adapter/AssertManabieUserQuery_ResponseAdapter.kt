/*
 * Decodes and encodes the reply of a query whose single root field holds an outcome record: a
 * required success flag plus five optional strings. Data finds the root field and passes it to the
 * nested adapter through obj(), which handles the enclosing JSON object. The nested adapter fills
 * one nullable local per field in a selectName loop. Only success and the root field itself are
 * checked with missingField. A reply lacking any of the five strings therefore still parses,
 * leaving those properties null.
 */
package ai.cynotro.app.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object AssertManabieUserQuery_ResponseAdapter {
  object Data : Adapter<ai.cynotro.app.data.AssertManabieUserQuery.Data> {
    /**
     * Single entry, so the only branch is 0 and every other result of selectName ends the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "assertManabieUser"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ai.cynotro.app.data.AssertManabieUserQuery.Data {
      var _assertManabieUser: ai.cynotro.app.data.AssertManabieUserQuery.AssertManabieUser? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _assertManabieUser =
              AssertManabieUser.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField raises an error instead of returning, so Data is only built once the nested
      // object was read.
      return ai.cynotro.app.data.AssertManabieUserQuery.Data(
        assertManabieUser = _assertManabieUser ?: missingField(reader, "assertManabieUser")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ai.cynotro.app.data.AssertManabieUserQuery.Data
    ) {
      writer.name("assertManabieUser")
      AssertManabieUser.obj().toJson(writer, customScalarAdapters, value.assertManabieUser)
    }
  }

  object AssertManabieUser : Adapter<ai.cynotro.app.data.AssertManabieUserQuery.AssertManabieUser> {
    /**
     * Indexes 0 to 5 in the when below match these positions, so inserting a name here shifts
     * every branch after it.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "success",
      "customerSlug",
      "classSlug",
      "tier",
      "tierExpiresAt",
      "failureReason"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ai.cynotro.app.data.AssertManabieUserQuery.AssertManabieUser {
      // Only _success is checked on return; the other five locals go into the result as they are.
      var _success: Boolean? = null
      var _customerSlug: String? = null
      var _classSlug: String? = null
      var _tier: String? = null
      var _tierExpiresAt: String? = null
      var _failureReason: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null as well as a string. An explicit null and an
          // absent field both leave the property null.
          1 -> _customerSlug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _classSlug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _tier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _tierExpiresAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _failureReason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"success": false, "failureReason": null} gives success = false with all five
      // strings null. A reply without success stops at missingField.
      return ai.cynotro.app.data.AssertManabieUserQuery.AssertManabieUser(
        success = _success ?: missingField(reader, "success"),
        customerSlug = _customerSlug,
        classSlug = _classSlug,
        tier = _tier,
        tierExpiresAt = _tierExpiresAt,
        failureReason = _failureReason
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ai.cynotro.app.data.AssertManabieUserQuery.AssertManabieUser
    ) {
      // Null properties are still written, as JSON null, so the output carries all six names in
      // list order.
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("customerSlug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.customerSlug)
      writer.name("classSlug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.classSlug)
      writer.name("tier")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tier)
      writer.name("tierExpiresAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tierExpiresAt)
      writer.name("failureReason")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.failureReason)
    }
  }
}
