/*
 * Maps the settings-update mutation's response between JSON and UpdateUserSettingsMutation types.
 * Data.fromJson reads the "updateUserSettings" key and passes it to the UpdateUserSettings adapter
 * through obj(), which wraps the object's braces around that adapter's field loop. toJson takes
 * the same path in reverse. In the nested object, locale must be present, while name may be absent
 * or null.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.UpdateUserSettingsMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

public object UpdateUserSettingsMutation_ResponseAdapter {

  public object Data : Adapter<UpdateUserSettingsMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("updateUserSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserSettingsMutation.Data {
      var _updateUserSettings: UpdateUserSettingsMutation.UpdateUserSettings? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nested adapter does not open the JSON object itself, so it is always called
          // through obj() rather than directly.
          0 -> _updateUserSettings = UpdateUserSettings.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateUserSettingsMutation.Data(
        updateUserSettings = _updateUserSettings ?: missingField(reader, "updateUserSettings")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateUserSettingsMutation.Data,
    ) {
      writer.name("updateUserSettings")
      UpdateUserSettings.obj().toJson(writer, customScalarAdapters, value.updateUserSettings)
    }
  }

  public object UpdateUserSettings : Adapter<UpdateUserSettingsMutation.UpdateUserSettings> {
    public val RESPONSE_NAMES: List<String> = listOf("locale", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserSettingsMutation.UpdateUserSettings {
      var _locale: String? = null
      var _name: String? = null
      // The index that selectName returns decides which local is set, so fields map by name and
      // not by their position in the stream.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _locale = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike locale, name goes through NullableStringAdapter, so a JSON null is accepted and
          // stored as null.
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, {"locale":"en"} yields locale "en" with name null, while {"name":"x"} fails
      // in missingField for locale.
      return UpdateUserSettingsMutation.UpdateUserSettings(
        locale = _locale ?: missingField(reader, "locale"),
        name = _name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateUserSettingsMutation.UpdateUserSettings,
    ) {
      writer.name("locale")
      StringAdapter.toJson(writer, customScalarAdapters, value.locale)

      // name is written even when it is null, as a JSON null, so the output always holds both
      // keys.
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
