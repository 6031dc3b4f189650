/*
 * Converts the JSON response of the additional snap awards query into its Kotlin data classes and
 * back, using Apollo adapters. Data reads the one top-level field and hands each list entry to
 * MyAdditionalSnapAward. MyAdditionalSnapAward fills four nullable locals from whichever of its
 * keys appear, in any order, then builds the entry. Both toJson methods write the fields in the
 * same order as RESPONSE_NAMES, so their output can be read back by fromJson.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.MyAdditionalSnapAwardsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object MyAdditionalSnapAwardsQuery_ResponseAdapter {
  object Data : Adapter<MyAdditionalSnapAwardsQuery.Data> {
    /**
     * selectName returns the position of the matched key in this list, so the when branches below
     * depend on this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("myAdditionalSnapAwards")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyAdditionalSnapAwardsQuery.Data {
      var _myAdditionalSnapAwards: List<MyAdditionalSnapAwardsQuery.MyAdditionalSnapAward>? = null
      // The loop ends as soon as selectName returns a value that has no branch.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list may be null but its entries may not, so a null list parses without error and
          // a list like [null, {...}] fails.
          0 -> _myAdditionalSnapAwards = MyAdditionalSnapAward.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent myAdditionalSnapAwards key leaves the local null, so Data gets a null list
      // rather than an error.
      return MyAdditionalSnapAwardsQuery.Data(
        myAdditionalSnapAwards = _myAdditionalSnapAwards
      )
    }

    /**
     * Only the name and value are written here; the braces around the object come from the obj()
     * wrapper that calls this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MyAdditionalSnapAwardsQuery.Data) {
      writer.name("myAdditionalSnapAwards")
      // When the list is null, the nullable wrapper writes a JSON null in its place.
      MyAdditionalSnapAward.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.myAdditionalSnapAwards)
    }
  }

  object MyAdditionalSnapAward : Adapter<MyAdditionalSnapAwardsQuery.MyAdditionalSnapAward> {
    val RESPONSE_NAMES: List<String> = listOf("snaps_remaining", "snaps_awarded",
        "award_type", "created_at")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyAdditionalSnapAwardsQuery.MyAdditionalSnapAward {
      // Each local stays null until its key is read, which is how the build step below tells a
      // missing field apart from a read one.
      var _snaps_remaining: Int? = null
      var _snaps_awarded: Int? = null
      var _award_type: String? = null
      var _created_at: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _snaps_remaining = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _snaps_awarded = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _award_type = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _created_at = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four fields are required, so an entry lacking created_at fails through missingField
      // even if the other three were read.
      return MyAdditionalSnapAwardsQuery.MyAdditionalSnapAward(
        snaps_remaining = _snaps_remaining ?: missingField(reader, "snaps_remaining"),
        snaps_awarded = _snaps_awarded ?: missingField(reader, "snaps_awarded"),
        award_type = _award_type ?: missingField(reader, "award_type"),
        created_at = _created_at ?: missingField(reader, "created_at")
      )
    }

    /**
     * Fields are written in a fixed order, whatever order they arrived in when read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MyAdditionalSnapAwardsQuery.MyAdditionalSnapAward) {
      writer.name("snaps_remaining")
      IntAdapter.toJson(writer, customScalarAdapters, value.snaps_remaining)
      writer.name("snaps_awarded")
      IntAdapter.toJson(writer, customScalarAdapters, value.snaps_awarded)
      writer.name("award_type")
      StringAdapter.toJson(writer, customScalarAdapters, value.award_type)
      writer.name("created_at")
      StringAdapter.toJson(writer, customScalarAdapters, value.created_at)
    }
  }
}
