/*
 * Converts the quota query's result between JSON and UserQuotaV2Query types. Data holds one
 * userQuotaV2 object. Its adapter reads the tier, an optional planId, two nested quota objects and
 * a list of per-lens monthly usage. Each nested object goes to its own adapter wrapped by obj(),
 * and the list goes to list() built on top of that. Every adapter collects fields into nullable
 * locals by their RESPONSE_NAMES index and then builds its type, calling missingField for any
 * required field that never arrived; toJson writes the keys back in RESPONSE_NAMES order.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.UserQuotaV2Query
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

public object UserQuotaV2Query_ResponseAdapter {

  public object Data : Adapter<UserQuotaV2Query.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("userQuotaV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserQuotaV2Query.Data {
      var _userQuotaV2: UserQuotaV2Query.UserQuotaV2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _userQuotaV2 = UserQuotaV2.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An absent userQuotaV2 key raises an error here, so a Data without quota is never built.
      return UserQuotaV2Query.Data(
        userQuotaV2 = _userQuotaV2 ?: missingField(reader, "userQuotaV2")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserQuotaV2Query.Data,
    ) {
      writer.name("userQuotaV2")
      UserQuotaV2.obj().toJson(writer, customScalarAdapters, value.userQuotaV2)
    }
  }

  /**
   * Message usage: two required Int counters and an optional reset timestamp, which is kept as a
   * plain String and not parsed into a time type.
   */
  public object MessageQuota : Adapter<UserQuotaV2Query.MessageQuota> {
    public val RESPONSE_NAMES: List<String> = listOf("messageCount", "messageLimit",
        "nextResetTimestamp")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserQuotaV2Query.MessageQuota {
      var _messageCount: Int? = null
      var _messageLimit: Int? = null
      var _nextResetTimestamp: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _messageCount = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _messageLimit = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _nextResetTimestamp = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // For example, {"messageCount":5,"messageLimit":20} builds MessageQuota(5, 20, null), while
      // dropping messageLimit raises missingField for it.
      return UserQuotaV2Query.MessageQuota(
        messageCount = _messageCount ?: missingField(reader, "messageCount"),
        messageLimit = _messageLimit ?: missingField(reader, "messageLimit"),
        nextResetTimestamp = _nextResetTimestamp
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserQuotaV2Query.MessageQuota,
    ) {
      writer.name("messageCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.messageCount)

      writer.name("messageLimit")
      IntAdapter.toJson(writer, customScalarAdapters, value.messageLimit)

      // nextResetTimestamp is always written, as a JSON null when the value is null.
      writer.name("nextResetTimestamp")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextResetTimestamp)
    }
  }

  /**
   * One entry of the monthly usage list: a lens slug and its snap count, both required.
   */
  public object MonthlyUsage : Adapter<UserQuotaV2Query.MonthlyUsage> {
    public val RESPONSE_NAMES: List<String> = listOf("lensSlug", "snapCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserQuotaV2Query.MonthlyUsage {
      var _lensSlug: String? = null
      var _snapCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _lensSlug = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _snapCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserQuotaV2Query.MonthlyUsage(
        lensSlug = _lensSlug ?: missingField(reader, "lensSlug"),
        snapCount = _snapCount ?: missingField(reader, "snapCount")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserQuotaV2Query.MonthlyUsage,
    ) {
      writer.name("lensSlug")
      StringAdapter.toJson(writer, customScalarAdapters, value.lensSlug)

      writer.name("snapCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.snapCount)
    }
  }

  /**
   * Snap usage: three required Int fields and a nullable timestamp. No relation between the counts
   * is checked, and each is taken as sent.
   */
  public object SnapQuota : Adapter<UserQuotaV2Query.SnapQuota> {
    public val RESPONSE_NAMES: List<String> = listOf("snapCount", "snapLimit",
        "totalAdditionalSnapsRemaining", "nextResetTimestamp")

    /**
     * A repeated key keeps the last value read, because each branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserQuotaV2Query.SnapQuota {
      var _snapCount: Int? = null
      var _snapLimit: Int? = null
      var _totalAdditionalSnapsRemaining: Int? = null
      var _nextResetTimestamp: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _snapCount = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _snapLimit = IntAdapter.fromJson(reader, customScalarAdapters)
          // Each branch number is an index into RESPONSE_NAMES, so reordering that list without
          // changing these branches would store values in the wrong fields.
          2 -> _totalAdditionalSnapsRemaining = IntAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> _nextResetTimestamp = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // For example, {"snapCount":3,"snapLimit":10,"totalAdditionalSnapsRemaining":0} builds
      // SnapQuota(3, 10, 0, null); a zero count is a real value, unlike an absent key.
      return UserQuotaV2Query.SnapQuota(
        snapCount = _snapCount ?: missingField(reader, "snapCount"),
        snapLimit = _snapLimit ?: missingField(reader, "snapLimit"),
        totalAdditionalSnapsRemaining = _totalAdditionalSnapsRemaining ?:
            missingField(reader, "totalAdditionalSnapsRemaining"),
        nextResetTimestamp = _nextResetTimestamp
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserQuotaV2Query.SnapQuota,
    ) {
      writer.name("snapCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.snapCount)

      writer.name("snapLimit")
      IntAdapter.toJson(writer, customScalarAdapters, value.snapLimit)

      writer.name("totalAdditionalSnapsRemaining")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalAdditionalSnapsRemaining)

      writer.name("nextResetTimestamp")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextResetTimestamp)
    }
  }

  /**
   * The top-level quota object. tier is decoded by UserTiers_ResponseAdapter, and planId is the
   * only field allowed to be null or absent.
   */
  public object UserQuotaV2 : Adapter<UserQuotaV2Query.UserQuotaV2> {
    public val RESPONSE_NAMES: List<String> = listOf("tier", "planId", "snapQuota", "messageQuota",
        "monthlyUsage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserQuotaV2Query.UserQuotaV2 {
      var _tier: UserTiers? = null
      var _planId: String? = null
      var _snapQuota: UserQuotaV2Query.SnapQuota? = null
      var _messageQuota: UserQuotaV2Query.MessageQuota? = null
      // Neither the elements nor the list itself is nullable.
      var _monthlyUsage: List<UserQuotaV2Query.MonthlyUsage>? = null
      // Each nested adapter consumes its whole object or array within one branch, which leaves the
      // reader at the next name when the loop repeats.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _tier = UserTiers_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _planId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // SnapQuota and MessageQuota go through obj() because their own fromJson reads only the
          // fields, not the surrounding braces.
          2 -> _snapQuota = SnapQuota.obj().fromJson(reader, customScalarAdapters)
          3 -> _messageQuota = MessageQuota.obj().fromJson(reader, customScalarAdapters)
          // list() wraps the non-null element adapter. For example,
          // [{"lensSlug":"a","snapCount":3}, null] fails on the second item. A missing
          // key fails in the constructor below.
          4 -> _monthlyUsage =
              MonthlyUsage.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // tier, snapQuota, messageQuota and monthlyUsage are required. An empty monthlyUsage array
      // still passes, since only a missing key leaves that local null.
      return UserQuotaV2Query.UserQuotaV2(
        tier = _tier ?: missingField(reader, "tier"),
        planId = _planId,
        snapQuota = _snapQuota ?: missingField(reader, "snapQuota"),
        messageQuota = _messageQuota ?: missingField(reader, "messageQuota"),
        monthlyUsage = _monthlyUsage ?: missingField(reader, "monthlyUsage")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserQuotaV2Query.UserQuotaV2,
    ) {
      writer.name("tier")
      UserTiers_ResponseAdapter.toJson(writer, customScalarAdapters, value.tier)

      writer.name("planId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.planId)

      // obj() is used here too: it writes the braces that SnapQuota's and MessageQuota's own
      // toJson leave out.
      writer.name("snapQuota")
      SnapQuota.obj().toJson(writer, customScalarAdapters, value.snapQuota)

      writer.name("messageQuota")
      MessageQuota.obj().toJson(writer, customScalarAdapters, value.messageQuota)

      writer.name("monthlyUsage")
      // This uses the same adapter composition as fromJson.
      MonthlyUsage.obj().list().toJson(writer,
          customScalarAdapters, value.monthlyUsage)
    }
  }
}
