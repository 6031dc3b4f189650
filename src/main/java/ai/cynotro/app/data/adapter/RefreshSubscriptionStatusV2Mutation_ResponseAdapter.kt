/*
 * Converts the JSON result of the refreshSubscriptionStatusV2 mutation to and from the
 * RefreshSubscriptionStatusV2Mutation model classes through Apollo's Adapter interface. Data reads
 * the one top-level field and hands it to RefreshSubscriptionStatusV2, which hands its nested
 * objects to SnapQuota, MessageQuota and MonthlyUsage, so parsing walks the tree depth-first on
 * one shared JsonReader. Each fromJson stores fields in nullable locals in whatever order the
 * reader yields them and leaves its loop on any index it has no branch for. After the loop it
 * calls missingField for each required field still null. Each toJson writes its fields in the same
 * order as that object's RESPONSE_NAMES.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.RefreshSubscriptionStatusV2Mutation
import ai.cynotro.app.data.type.UserTiers
import ai.cynotro.app.data.type.adapter.UserTiers_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

public object RefreshSubscriptionStatusV2Mutation_ResponseAdapter {
  public object Data : Adapter<RefreshSubscriptionStatusV2Mutation.Data> {
    /**
     * selectName returns an index into this list, and that index picks the when branch, so
     * reordering the list without renumbering the branches would put values into the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("refreshSubscriptionStatusV2")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RefreshSubscriptionStatusV2Mutation.Data {
      var _refreshSubscriptionStatusV2: RefreshSubscriptionStatusV2Mutation.RefreshSubscriptionStatusV2? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so the value is read as a JSON object around
          // RefreshSubscriptionStatusV2.fromJson; if the key appears twice, the later value
          // overwrites the earlier one.
          0 -> _refreshSubscriptionStatusV2 = RefreshSubscriptionStatusV2.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent key leaves the local null, and missingField then stops the parse, so a Data is
      // never built without its payload.
      return RefreshSubscriptionStatusV2Mutation.Data(
        refreshSubscriptionStatusV2 = _refreshSubscriptionStatusV2
          ?: missingField(reader, "refreshSubscriptionStatusV2")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RefreshSubscriptionStatusV2Mutation.Data,
    ) {
      writer.name("refreshSubscriptionStatusV2")
      RefreshSubscriptionStatusV2.obj().toJson(writer, customScalarAdapters,
          value.refreshSubscriptionStatusV2)
    }
  }

  public object RefreshSubscriptionStatusV2 : Adapter<RefreshSubscriptionStatusV2Mutation.RefreshSubscriptionStatusV2> {
    /**
     * Indices 0 to 4 map to tier, planId, snapQuota, messageQuota and monthlyUsage; for example,
     * the key "snapQuota" yields 2 and is sent to the SnapQuota adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("tier", "planId", "snapQuota", "messageQuota",
        "monthlyUsage")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RefreshSubscriptionStatusV2Mutation.RefreshSubscriptionStatusV2 {
      var _tier: UserTiers? = null
      var _planId: String? = null
      var _snapQuota: RefreshSubscriptionStatusV2Mutation.SnapQuota? = null
      var _messageQuota: RefreshSubscriptionStatusV2Mutation.MessageQuota? = null
      // The outer list and its elements are required; the local stays nullable until the check
      // after the loop.
      var _monthlyUsage: List<RefreshSubscriptionStatusV2Mutation.MonthlyUsage>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _tier = UserTiers_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // planId is the only optional field at this level: a JSON null and an absent key both
          // leave it null, and neither reaches missingField.
          1 -> _planId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _snapQuota = SnapQuota.obj().fromJson(reader, customScalarAdapters)
          3 -> _messageQuota = MessageQuota.obj().fromJson(reader, customScalarAdapters)
          // list() wraps the non-null element adapter, so [ {...}, null ] fails on its second
          // entry. An empty array gives an empty list, not a missing field.
          4 -> _monthlyUsage = MonthlyUsage.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required fields are checked in argument order, so a response missing both tier and
      // snapQuota reports tier.
      return RefreshSubscriptionStatusV2Mutation.RefreshSubscriptionStatusV2(
        tier = _tier ?: missingField(reader, "tier"),
        planId = _planId,
        snapQuota = _snapQuota ?: missingField(reader, "snapQuota"),
        messageQuota = _messageQuota ?: missingField(reader, "messageQuota"),
        monthlyUsage = _monthlyUsage ?: missingField(reader, "monthlyUsage")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RefreshSubscriptionStatusV2Mutation.RefreshSubscriptionStatusV2,
    ) {
      writer.name("tier")
      UserTiers_ResponseAdapter.toJson(writer, customScalarAdapters, value.tier)
      writer.name("planId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.planId)
      writer.name("snapQuota")
      SnapQuota.obj().toJson(writer, customScalarAdapters, value.snapQuota)
      writer.name("messageQuota")
      MessageQuota.obj().toJson(writer, customScalarAdapters, value.messageQuota)
      writer.name("monthlyUsage")
      // Writes a JSON array with one object per element; an empty list writes [] and still emits
      // the key.
      MonthlyUsage.obj().list().toJson(writer,
          customScalarAdapters, value.monthlyUsage)
    }
  }

  public object SnapQuota : Adapter<RefreshSubscriptionStatusV2Mutation.SnapQuota> {
    /**
     * Three required counts plus an optional timestamp, which is kept as the raw string and not
     * parsed into a time type.
     */
    public val RESPONSE_NAMES: List<String> = listOf("snapCount", "snapLimit",
        "totalAdditionalSnapsRemaining", "nextResetTimestamp")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RefreshSubscriptionStatusV2Mutation.SnapQuota {
      var _snapCount: Int? = null
      var _snapLimit: Int? = null
      var _totalAdditionalSnapsRemaining: Int? = null
      var _nextResetTimestamp: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter reads a non-null number, so a JSON null here is rejected by the adapter
          // itself rather than by the missingField check below.
          0 -> _snapCount = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _snapLimit = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _totalAdditionalSnapsRemaining = IntAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> _nextResetTimestamp = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // For example, {"snapCount":3,"snapLimit":10,"totalAdditionalSnapsRemaining":0} gives
      // SnapQuota(3, 10, 0, null); a zero passes, because only null triggers missingField.
      return RefreshSubscriptionStatusV2Mutation.SnapQuota(
        snapCount = _snapCount ?: missingField(reader, "snapCount"),
        snapLimit = _snapLimit ?: missingField(reader, "snapLimit"),
        totalAdditionalSnapsRemaining = _totalAdditionalSnapsRemaining ?: missingField(reader,
            "totalAdditionalSnapsRemaining"),
        nextResetTimestamp = _nextResetTimestamp
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RefreshSubscriptionStatusV2Mutation.SnapQuota,
    ) {
      writer.name("snapCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.snapCount)
      writer.name("snapLimit")
      IntAdapter.toJson(writer, customScalarAdapters, value.snapLimit)
      writer.name("totalAdditionalSnapsRemaining")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalAdditionalSnapsRemaining)
      writer.name("nextResetTimestamp")
      // Writes null for a missing timestamp, so the key is always present in the output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextResetTimestamp)
    }
  }

  public object MessageQuota : Adapter<RefreshSubscriptionStatusV2Mutation.MessageQuota> {
    /**
     * This list is separate from SnapQuota's, so index 2 here means nextResetTimestamp, not
     * totalAdditionalSnapsRemaining.
     */
    public val RESPONSE_NAMES: List<String> = listOf("messageCount", "messageLimit",
        "nextResetTimestamp")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RefreshSubscriptionStatusV2Mutation.MessageQuota {
      var _messageCount: Int? = null
      var _messageLimit: Int? = null
      var _nextResetTimestamp: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _messageCount = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _messageLimit = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _nextResetTimestamp = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Same rule as SnapQuota: both counts are required, and a missing timestamp becomes null
      // without error.
      return RefreshSubscriptionStatusV2Mutation.MessageQuota(
        messageCount = _messageCount ?: missingField(reader, "messageCount"),
        messageLimit = _messageLimit ?: missingField(reader, "messageLimit"),
        nextResetTimestamp = _nextResetTimestamp
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RefreshSubscriptionStatusV2Mutation.MessageQuota,
    ) {
      writer.name("messageCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.messageCount)
      writer.name("messageLimit")
      IntAdapter.toJson(writer, customScalarAdapters, value.messageLimit)
      writer.name("nextResetTimestamp")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextResetTimestamp)
    }
  }

  public object MonthlyUsage : Adapter<RefreshSubscriptionStatusV2Mutation.MonthlyUsage> {
    /**
     * lensSlug goes through the non-null StringAdapter, so unlike the timestamps it cannot be
     * null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("lensSlug", "snapCount")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RefreshSubscriptionStatusV2Mutation.MonthlyUsage {
      var _lensSlug: String? = null
      var _snapCount: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _lensSlug = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _snapCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every list element needs both keys; one element without snapCount fails the whole
      // monthlyUsage list and with it the enclosing RefreshSubscriptionStatusV2 parse.
      return RefreshSubscriptionStatusV2Mutation.MonthlyUsage(
        lensSlug = _lensSlug ?: missingField(reader, "lensSlug"),
        snapCount = _snapCount ?: missingField(reader, "snapCount")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RefreshSubscriptionStatusV2Mutation.MonthlyUsage,
    ) {
      // Field order matches RESPONSE_NAMES, so JSON written here can be read back through fromJson
      // into an equal MonthlyUsage.
      writer.name("lensSlug")
      StringAdapter.toJson(writer, customScalarAdapters, value.lensSlug)
      writer.name("snapCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.snapCount)
    }
  }
}
