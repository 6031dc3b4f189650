/*
 * Converts the JSON result of the refreshSubscriptionStatusV3 mutation into the nested
 * RefreshSubscriptionStatusV3Mutation classes, and back again. Data reads the top-level field and
 * hands its object to the RefreshSubscriptionStatusV3 adapter, which in turn hands snapQuota,
 * messageQuota and each monthlyUsage entry to their own adapters. Each fromJson works on an object
 * the caller has already opened, because obj() adds the begin and end of every nested object
 * around these adapters. Keys are matched by name, so they can arrive in any order. A required
 * field that never arrives makes missingField throw after the object has been read.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.RefreshSubscriptionStatusV3Mutation
import ai.cynotro.app.data.type.UserTiers
import ai.cynotro.app.data.type.adapter.UserTiers_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object RefreshSubscriptionStatusV3Mutation_ResponseAdapter {
  object Data : Adapter<RefreshSubscriptionStatusV3Mutation.Data> {
    /**
     * The position of each name here is the branch number in fromJson, so reordering this list
     * without renumbering the when branches would store values in the wrong field.
     */
    val RESPONSE_NAMES: List<String> = listOf("refreshSubscriptionStatusV3")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefreshSubscriptionStatusV3Mutation.Data {
      var _refreshSubscriptionStatusV3: RefreshSubscriptionStatusV3Mutation.RefreshSubscriptionStatusV3? = null
      while (true) {
        // selectName gives the position of a matched key in RESPONSE_NAMES, and any other result
        // ends the loop once the object's names are used up.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _refreshSubscriptionStatusV3 = RefreshSubscriptionStatusV3.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField returns Nothing, so an absent refreshSubscriptionStatusV3 throws here instead
      // of producing a Data with a null field.
      return RefreshSubscriptionStatusV3Mutation.Data(
        refreshSubscriptionStatusV3 = _refreshSubscriptionStatusV3 ?: missingField(reader, "refreshSubscriptionStatusV3")
      )
    }

    /**
     * Only the field name and value are written here; the enclosing braces come from whichever
     * obj() wrapper or caller invokes this.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefreshSubscriptionStatusV3Mutation.Data) {
      writer.name("refreshSubscriptionStatusV3")
      RefreshSubscriptionStatusV3.obj().toJson(writer, customScalarAdapters, value.refreshSubscriptionStatusV3)
    }
  }

  object RefreshSubscriptionStatusV3 : Adapter<RefreshSubscriptionStatusV3Mutation.RefreshSubscriptionStatusV3> {
    /**
     * For example, a "snapQuota" key selects index 2, which routes it to SnapQuota.obj().
     */
    val RESPONSE_NAMES: List<String> = listOf("tier", "planId", "snapQuota", "messageQuota", "monthlyUsage", "activeBoostExpiresAtTimestamp", "userCreatedAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefreshSubscriptionStatusV3Mutation.RefreshSubscriptionStatusV3 {
      // Each local stays null until its key is seen, which lets the constructor call below tell
      // absent required fields from present ones.
      var _tier: UserTiers? = null
      var _planId: String? = null
      var _snapQuota: RefreshSubscriptionStatusV3Mutation.SnapQuota? = null
      var _messageQuota: RefreshSubscriptionStatusV3Mutation.MessageQuota? = null
      // The list itself is required, and so are its elements.
      var _monthlyUsage: List<RefreshSubscriptionStatusV3Mutation.MonthlyUsage>? = null
      var _activeBoostExpiresAtTimestamp: String? = null
      var _userCreatedAt: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The tier value is decoded by the UserTiers enum adapter rather than kept as a raw
          // string.
          0 -> _tier = UserTiers_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null and a missing "planId" key both leave planId null, and so does a missing
          // or null value for the other two nullable strings.
          1 -> _planId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _snapQuota = SnapQuota.obj().fromJson(reader, customScalarAdapters)
          3 -> _messageQuota = MessageQuota.obj().fromJson(reader, customScalarAdapters)
          // No nullable() wraps the elements, so
          // [{"lensSlug":"a","snapCount":2}, null] fails on its second entry.
          4 -> _monthlyUsage = MonthlyUsage.obj().list().fromJson(reader, customScalarAdapters)
          5 -> _activeBoostExpiresAtTimestamp = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _userCreatedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only tier, snapQuota, messageQuota and monthlyUsage are checked with missingField; the
      // three nullable fields pass through as they are.
      return RefreshSubscriptionStatusV3Mutation.RefreshSubscriptionStatusV3(
        tier = _tier ?: missingField(reader, "tier"),
        planId = _planId,
        snapQuota = _snapQuota ?: missingField(reader, "snapQuota"),
        messageQuota = _messageQuota ?: missingField(reader, "messageQuota"),
        monthlyUsage = _monthlyUsage ?: missingField(reader, "monthlyUsage"),
        activeBoostExpiresAtTimestamp = _activeBoostExpiresAtTimestamp,
        userCreatedAt = _userCreatedAt
      )
    }

    /**
     * Every field is written in a fixed order, and null nullable fields are written as explicit
     * nulls rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefreshSubscriptionStatusV3Mutation.RefreshSubscriptionStatusV3) {
      writer.name("tier")
      UserTiers_ResponseAdapter.toJson(writer, customScalarAdapters, value.tier)

      writer.name("planId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.planId)

      writer.name("snapQuota")
      SnapQuota.obj().toJson(writer, customScalarAdapters, value.snapQuota)

      writer.name("messageQuota")
      MessageQuota.obj().toJson(writer, customScalarAdapters, value.messageQuota)

      writer.name("monthlyUsage")
      // list() writes the array brackets and obj() wraps each entry, so each element is written as
      // its own JSON object.
      MonthlyUsage.obj().list().toJson(writer, customScalarAdapters, value.monthlyUsage)

      writer.name("activeBoostExpiresAtTimestamp")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.activeBoostExpiresAtTimestamp)

      writer.name("userCreatedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userCreatedAt)
    }
  }

  object SnapQuota : Adapter<RefreshSubscriptionStatusV3Mutation.SnapQuota> {
    val RESPONSE_NAMES: List<String> = listOf("snapCount", "snapLimit", "totalAdditionalSnapsRemaining", "dailySnapCount", "dailySnapLimit", "nextResetTimestamp")

    /**
     * If a key appears twice in the object, the later value replaces the earlier one, because each
     * branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefreshSubscriptionStatusV3Mutation.SnapQuota {
      var _snapCount: Int? = null
      var _snapLimit: Int? = null
      var _totalAdditionalSnapsRemaining: Int? = null
      var _dailySnapCount: Int? = null
      var _dailySnapLimit: Int? = null
      var _nextResetTimestamp: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter has no null case, so a JSON null for snapCount, snapLimit or
          // totalAdditionalSnapsRemaining fails inside the adapter, before missingField is
          // reached.
          0 -> _snapCount = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _snapLimit = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _totalAdditionalSnapsRemaining = IntAdapter.fromJson(reader, customScalarAdapters)
          // The daily count, daily limit and reset time may be absent or null.
          3 -> _dailySnapCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _dailySnapLimit = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _nextResetTimestamp = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For {"snapCount":3,"snapLimit":10,"totalAdditionalSnapsRemaining":0} this builds snapCount
      // 3, snapLimit 10, totalAdditionalSnapsRemaining 0, with dailySnapCount, dailySnapLimit and
      // nextResetTimestamp all null.
      return RefreshSubscriptionStatusV3Mutation.SnapQuota(
        snapCount = _snapCount ?: missingField(reader, "snapCount"),
        snapLimit = _snapLimit ?: missingField(reader, "snapLimit"),
        totalAdditionalSnapsRemaining = _totalAdditionalSnapsRemaining ?: missingField(reader, "totalAdditionalSnapsRemaining"),
        dailySnapCount = _dailySnapCount,
        dailySnapLimit = _dailySnapLimit,
        nextResetTimestamp = _nextResetTimestamp
      )
    }

    /**
     * The output keeps the same key order as RESPONSE_NAMES, so reading the written JSON back
     * produces an equal SnapQuota.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefreshSubscriptionStatusV3Mutation.SnapQuota) {
      writer.name("snapCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.snapCount)

      writer.name("snapLimit")
      IntAdapter.toJson(writer, customScalarAdapters, value.snapLimit)

      writer.name("totalAdditionalSnapsRemaining")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalAdditionalSnapsRemaining)

      writer.name("dailySnapCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.dailySnapCount)

      writer.name("dailySnapLimit")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.dailySnapLimit)

      writer.name("nextResetTimestamp")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextResetTimestamp)
    }
  }

  object MessageQuota : Adapter<RefreshSubscriptionStatusV3Mutation.MessageQuota> {
    val RESPONSE_NAMES: List<String> = listOf("messageCount", "messageLimit", "nextResetTimestamp")

    /**
     * The count and limit are required integers, while nextResetTimestamp may be absent or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefreshSubscriptionStatusV3Mutation.MessageQuota {
      var _messageCount: Int? = null
      var _messageLimit: Int? = null
      var _nextResetTimestamp: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _messageCount = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _messageLimit = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _nextResetTimestamp = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For {"messageCount":5,"messageLimit":50} this builds messageCount 5, messageLimit 50 and a
      // null nextResetTimestamp.
      return RefreshSubscriptionStatusV3Mutation.MessageQuota(
        messageCount = _messageCount ?: missingField(reader, "messageCount"),
        messageLimit = _messageLimit ?: missingField(reader, "messageLimit"),
        nextResetTimestamp = _nextResetTimestamp
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefreshSubscriptionStatusV3Mutation.MessageQuota) {
      writer.name("messageCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.messageCount)

      writer.name("messageLimit")
      IntAdapter.toJson(writer, customScalarAdapters, value.messageLimit)

      writer.name("nextResetTimestamp")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextResetTimestamp)
    }
  }

  object MonthlyUsage : Adapter<RefreshSubscriptionStatusV3Mutation.MonthlyUsage> {
    val RESPONSE_NAMES: List<String> = listOf("lensSlug", "snapCount")

    /**
     * This adapter is called once for each array element through MonthlyUsage.obj().list(), so
     * each call reads a single element object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefreshSubscriptionStatusV3Mutation.MonthlyUsage {
      var _lensSlug: String? = null
      var _snapCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-null variant, so a null lensSlug fails here instead of being
          // stored.
          0 -> _lensSlug = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _snapCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required; an element such as {"lensSlug":"a"} throws for the missing
      // snapCount.
      return RefreshSubscriptionStatusV3Mutation.MonthlyUsage(
        lensSlug = _lensSlug ?: missingField(reader, "lensSlug"),
        snapCount = _snapCount ?: missingField(reader, "snapCount")
      )
    }

    /**
     * Both values are non-null by type, so no null branch is written for either.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefreshSubscriptionStatusV3Mutation.MonthlyUsage) {
      writer.name("lensSlug")
      StringAdapter.toJson(writer, customScalarAdapters, value.lensSlug)

      writer.name("snapCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.snapCount)
    }
  }
}
