/*
 * Converts the createUploadUrlV3 mutation response between JSON and typed objects through three
 * nested adapters. Data reads the top-level field and passes its object to CreateUploadUrlV3,
 * which reads url, fileUploadId and an optional snapQuota object handed on to SnapQuota. Every
 * reader collects fields into nullable locals while the JsonReader reports matching names, then
 * builds its result once the loop ends. Only the top-level field and the three SnapQuota counters
 * are required; a missing one ends in missingField, which throws, while the other fields stay
 * null. Writers emit the same keys in list order and nest each child adapter through obj().
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.CreateUploadUrlV3Mutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object CreateUploadUrlV3Mutation_ResponseAdapter {
  public object Data : Adapter<CreateUploadUrlV3Mutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("createUploadUrlV3")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateUploadUrlV3Mutation.Data {
      var _createUploadUrlV3: CreateUploadUrlV3Mutation.CreateUploadUrlV3? = null
      while(true) {
        // The index from selectName is a position in RESPONSE_NAMES, so branch 0 is
        // createUploadUrlV3; any other value ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createUploadUrlV3 = CreateUploadUrlV3.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CreateUploadUrlV3Mutation.Data(
        createUploadUrlV3 = _createUploadUrlV3 ?: missingField(reader, "createUploadUrlV3")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateUploadUrlV3Mutation.Data,
    ) {
      writer.name("createUploadUrlV3")
      CreateUploadUrlV3.obj().toJson(writer, customScalarAdapters, value.createUploadUrlV3)
    }
  }

  public object CreateUploadUrlV3 : Adapter<CreateUploadUrlV3Mutation.CreateUploadUrlV3> {
    /**
     * This order fixes the branch numbers below: 0 is url, 1 is fileUploadId and 2 is snapQuota.
     */
    public val RESPONSE_NAMES: List<String> = listOf("url", "fileUploadId", "snapQuota")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateUploadUrlV3Mutation.CreateUploadUrlV3 {
      var _url: String? = null
      var _fileUploadId: Int? = null
      var _snapQuota: CreateUploadUrlV3Mutation.SnapQuota? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _fileUploadId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null read as a null snapQuota, and obj() reads the surrounding
          // braces so SnapQuota only sees its fields.
          2 -> _snapQuota = SnapQuota.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // No field here is required, so a response that omits all three still yields an object with
      // url, fileUploadId and snapQuota set to null.
      return CreateUploadUrlV3Mutation.CreateUploadUrlV3(
        url = _url,
        fileUploadId = _fileUploadId,
        snapQuota = _snapQuota
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateUploadUrlV3Mutation.CreateUploadUrlV3,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("fileUploadId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.fileUploadId)
      writer.name("snapQuota")
      // A null snapQuota is written as an explicit JSON null rather than left out, so the key is
      // always present in the output.
      SnapQuota.obj().nullable().toJson(writer, customScalarAdapters, value.snapQuota)
    }
  }

  public object SnapQuota : Adapter<CreateUploadUrlV3Mutation.SnapQuota> {
    /**
     * Positions 0 to 2 are the required counters read with IntAdapter, and positions 3 to 5 are
     * the optional daily fields and reset time read with nullable adapters; keep the when branches
     * in this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("snapCount", "snapLimit",
        "totalAdditionalSnapsRemaining", "dailySnapCount", "dailySnapLimit", "nextResetTimestamp")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateUploadUrlV3Mutation.SnapQuota {
      var _snapCount: Int? = null
      var _snapLimit: Int? = null
      var _totalAdditionalSnapsRemaining: Int? = null
      var _dailySnapCount: Int? = null
      var _dailySnapLimit: Int? = null
      var _nextResetTimestamp: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _snapCount = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _snapLimit = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _totalAdditionalSnapsRemaining = IntAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> _dailySnapCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _dailySnapLimit = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _nextResetTimestamp = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // For example, a quota object that has snapCount and snapLimit but no
      // totalAdditionalSnapsRemaining fails here in missingField. One that lacks dailySnapLimit
      // still builds, with that field null.
      return CreateUploadUrlV3Mutation.SnapQuota(
        snapCount = _snapCount ?: missingField(reader, "snapCount"),
        snapLimit = _snapLimit ?: missingField(reader, "snapLimit"),
        totalAdditionalSnapsRemaining =
            _totalAdditionalSnapsRemaining ?: missingField(reader, "totalAdditionalSnapsRemaining"),
        dailySnapCount = _dailySnapCount,
        dailySnapLimit = _dailySnapLimit,
        nextResetTimestamp = _nextResetTimestamp
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateUploadUrlV3Mutation.SnapQuota,
    ) {
      // Every key is written, and nullable ones are written as JSON null when unset, so output
      // from toJson read back by fromJson always has the three required counters.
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
}
