/*
 * Turns the JSON response of UserQuotaV3Query into its Kotlin data classes and writes them back,
 * with one nested adapter object per response type. Data reads the single userQuotaV3 field and
 * hands it to UserQuotaV3, which delegates in turn to SnapQuota, MessageQuota and, for each list
 * element, MonthlyUsage. Each fromJson collects fields into local nullable variables while looping
 * over selectName, then builds the result and calls missingField for any required field it never
 * saw. Each nested adapter is called here through obj(), which opens and closes the surrounding
 * JSON object, so the inner methods deal only with field names and values.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.UserQuotaV3Query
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

/**
 * Adapter odpowiedzi GraphQL dla [UserQuotaV3Query.Data] (w tym zagnieżdżone obiekty
 * [UserQuotaV3Query.UserQuotaV3], [UserQuotaV3Query.SnapQuota], [UserQuotaV3Query.MessageQuota],
 * [UserQuotaV3Query.MonthlyUsage]).
 */
public object UserQuotaV3Query_ResponseAdapter {
  public object Data : Adapter<UserQuotaV3Query.Data> {
    /**
     * selectName returns a position in this list, so the order must match the when branches in
     * fromJson; here only index 0 exists.
     */
    public val RESPONSE_NAMES: List<String> = listOf("userQuotaV3")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserQuotaV3Query.Data {
      var _userQuotaV3: UserQuotaV3Query.UserQuotaV3? = null
      // Reads fields until selectName yields an index the when does not handle, which breaks the
      // loop; a repeated key simply overwrites the earlier value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _userQuotaV3 = UserQuotaV3.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField has return type Nothing and throws, so a response object lacking userQuotaV3
      // fails instead of producing Data with a null.
      return UserQuotaV3Query.Data(userQuotaV3 = `_userQuotaV3` ?: missingField(reader,
          "userQuotaV3")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserQuotaV3Query.Data,
    ) {
      // toJson writes only the name/value pair and never opens or closes an object itself, so the
      // caller must already have an object open.
      writer.name("userQuotaV3")
      UserQuotaV3.obj().toJson(writer, customScalarAdapters, value.userQuotaV3)
    }
  }

  public object UserQuotaV3 : Adapter<UserQuotaV3Query.UserQuotaV3> {
    /**
     * The seven names map by position to branches 0 to 6 below; a new field must be appended here
     * with a matching branch, or the indices shift onto the wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf("tier", "planId", "snapQuota", "messageQuota",
        "monthlyUsage", "activeBoostExpiresAtTimestamp", "userCreatedAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserQuotaV3Query.UserQuotaV3 {
      // Every local starts as null, so after the loop null on a required field means the key never
      // appeared; for planId and the two timestamps null is also a legal final value, because
      // NullableStringAdapter reads them.
      var _tier: UserTiers? = null
      var _planId: String? = null
      var _snapQuota: UserQuotaV3Query.SnapQuota? = null
      var _messageQuota: UserQuotaV3Query.MessageQuota? = null
      var _monthlyUsage: List<UserQuotaV3Query.MonthlyUsage>? = null
      var _activeBoostExpiresAtTimestamp: String? = null
      var _userCreatedAt: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _tier = UserTiers_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _planId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // snapQuota and messageQuota are not wrapped in nullable(), so each value must be a JSON
          // object and a missing key throws below.
          2 -> _snapQuota = SnapQuota.obj().fromJson(reader, customScalarAdapters)
          3 -> _messageQuota = MessageQuota.obj().fromJson(reader, customScalarAdapters)
          // The list itself is required, and so is every entry. That is why no nullable() sits
          // inside list().
          4 -> _monthlyUsage = MonthlyUsage.obj().list().fromJson(reader, customScalarAdapters)
          5 -> _activeBoostExpiresAtTimestamp = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _userCreatedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Worked case: a payload with tier, snapQuota, messageQuota and monthlyUsage but no planId
      // builds with planId = null, while one without monthlyUsage throws from missingField(reader,
      // "monthlyUsage").
      return UserQuotaV3Query.UserQuotaV3(
          tier = `_tier` ?: missingField(reader, "tier"),
          planId = _planId,
          snapQuota = `_snapQuota` ?: missingField(reader, "snapQuota"),
          messageQuota = `_messageQuota` ?: missingField(reader, "messageQuota"),
          monthlyUsage = `_monthlyUsage` ?: missingField(reader, "monthlyUsage"),
          activeBoostExpiresAtTimestamp = _activeBoostExpiresAtTimestamp,
          userCreatedAt = _userCreatedAt,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserQuotaV3Query.UserQuotaV3,
    ) {
      // Writes all seven fields in RESPONSE_NAMES order; an optional field holding null is still
      // written, as its name followed by a JSON null.
      writer.name("tier")
      UserTiers_ResponseAdapter.toJson(writer, customScalarAdapters, value.tier)
      writer.name("planId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.planId)
      writer.name("snapQuota")
      SnapQuota.obj().toJson(writer, customScalarAdapters, value.snapQuota)
      writer.name("messageQuota")
      MessageQuota.obj().toJson(writer, customScalarAdapters, value.messageQuota)
      writer.name("monthlyUsage")
      // list() writes a JSON array and passes each element through obj(), so every entry becomes
      // its own object; an empty list yields [].
      MonthlyUsage.obj().list().toJson(writer, customScalarAdapters, value.monthlyUsage)
      writer.name("activeBoostExpiresAtTimestamp")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.activeBoostExpiresAtTimestamp)
      writer.name("userCreatedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userCreatedAt)
    }
  }

  public object SnapQuota : Adapter<UserQuotaV3Query.SnapQuota> {
    /**
     * Three required counters come first, then three optional fields, matched by position to
     * branches 0 to 5.
     */
    public val RESPONSE_NAMES: List<String> = listOf("snapCount", "snapLimit",
        "totalAdditionalSnapsRemaining", "dailySnapCount", "dailySnapLimit",
        "nextResetTimestamp")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserQuotaV3Query.SnapQuota {
      var _snapCount: Int? = null
      var _snapLimit: Int? = null
      var _totalAdditionalSnapsRemaining: Int? = null
      var _dailySnapCount: Int? = null
      var _dailySnapLimit: Int? = null
      var _nextResetTimestamp: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The choice of IntAdapter or NullableIntAdapter sets requiredness: snapCount, snapLimit
          // and totalAdditionalSnapsRemaining must be present, while dailySnapCount,
          // dailySnapLimit and nextResetTimestamp may be null or absent.
          0 -> _snapCount = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _snapLimit = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _totalAdditionalSnapsRemaining = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _dailySnapCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _dailySnapLimit = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _nextResetTimestamp = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"snapCount":3,"snapLimit":10,"totalAdditionalSnapsRemaining":0} yields
      // SnapQuota(3, 10, 0, null, null, null), and omitting snapLimit throws; no check here
      // relates a count to its limit.
      return UserQuotaV3Query.SnapQuota(
          snapCount = `_snapCount` ?: missingField(reader, "snapCount"),
          snapLimit = `_snapLimit` ?: missingField(reader, "snapLimit"),
          totalAdditionalSnapsRemaining = `_totalAdditionalSnapsRemaining` ?: missingField(reader, "totalAdditionalSnapsRemaining"),
          dailySnapCount = _dailySnapCount,
          dailySnapLimit = _dailySnapLimit,
          nextResetTimestamp = _nextResetTimestamp,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserQuotaV3Query.SnapQuota,
    ) {
      // Emits fields in RESPONSE_NAMES order, with the nullable ones written as explicit nulls.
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

  public object MessageQuota : Adapter<UserQuotaV3Query.MessageQuota> {
    /**
     * Two required integers and one optional timestamp string, matched by position.
     */
    public val RESPONSE_NAMES: List<String> = listOf("messageCount", "messageLimit",
        "nextResetTimestamp")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserQuotaV3Query.MessageQuota {
      var _messageCount: Int? = null
      var _messageLimit: Int? = null
      var _nextResetTimestamp: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _messageCount = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _messageLimit = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _nextResetTimestamp = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // messageCount and messageLimit throw through missingField when absent, while
      // nextResetTimestamp stays null whether its key was absent or held null.
      return UserQuotaV3Query.MessageQuota(
          messageCount = `_messageCount` ?: missingField(reader, "messageCount"),
          messageLimit = `_messageLimit` ?: missingField(reader, "messageLimit"),
          nextResetTimestamp = _nextResetTimestamp,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserQuotaV3Query.MessageQuota,
    ) {
      writer.name("messageCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.messageCount)
      writer.name("messageLimit")
      IntAdapter.toJson(writer, customScalarAdapters, value.messageLimit)
      writer.name("nextResetTimestamp")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextResetTimestamp)
    }
  }

  /**
   * One entry of monthlyUsage, read through list() from the parent adapter.
   */
  public object MonthlyUsage : Adapter<UserQuotaV3Query.MonthlyUsage> {
    /**
     * Both fields are required: lensSlug is read with StringAdapter and snapCount with IntAdapter,
     * with no nullable variants.
     */
    public val RESPONSE_NAMES: List<String> = listOf("lensSlug", "snapCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserQuotaV3Query.MonthlyUsage {
      var _lensSlug: String? = null
      var _snapCount: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _lensSlug = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _snapCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An entry that lacks lensSlug or snapCount fails the whole monthlyUsage list and so the
      // whole UserQuotaV3 parse, because the exception from missingField propagates through list()
      // and the parent adapter.
      return UserQuotaV3Query.MonthlyUsage(
          lensSlug = `_lensSlug` ?: missingField(reader, "lensSlug"),
          snapCount = `_snapCount` ?: missingField(reader, "snapCount"),
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserQuotaV3Query.MonthlyUsage,
    ) {
      writer.name("lensSlug")
      StringAdapter.toJson(writer, customScalarAdapters, value.lensSlug)
      writer.name("snapCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.snapCount)
    }
  }
}
