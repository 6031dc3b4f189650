/*
 * Reads and writes the response of UserSettingsMutation: Data pulls the single userSettings field
 * and delegates to UserSettings through obj(), which handles the surrounding JSON object. Both
 * fromJson methods loop over selectName, store each recognised key in a local and stop at the
 * first unhandled index. They then throw through missingField for any required field they never
 * saw.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.UserSettingsMutation

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * Parsuje odpowiedź mutacji `userSettings` — wymagane pole: [UserSettingsMutation.UserSettings.locale]
 * oraz opcjonalne [UserSettingsMutation.UserSettings.name].
 */
public object UserSettingsMutation_ResponseAdapter {
  public object Data : Adapter<UserSettingsMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("userSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserSettingsMutation.Data {
      var _userSettings: UserSettingsMutation.UserSettings? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _userSettings = UserSettings.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // userSettings is required, so a response without it throws instead of yielding Data with a
      // null.
      return UserSettingsMutation.Data(userSettings = `_userSettings` ?:
          missingField(reader, "userSettings")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserSettingsMutation.Data,
    ) {
      writer.name("userSettings")
      UserSettings.obj().toJson(writer, customScalarAdapters, value.userSettings)
    }
  }

  public object UserSettings : Adapter<UserSettingsMutation.UserSettings> {
    /**
     * locale sits at index 0 and name at index 1, matching the when branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("locale", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserSettingsMutation.UserSettings {
      var _locale: String? = null
      var _name: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _locale = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"locale":"en"} gives UserSettings(locale = "en", name = null), while
      // {"name":"x"} throws from missingField for locale.
      return UserSettingsMutation.UserSettings(
          locale = `_locale` ?: missingField(reader, "locale"),
          name = _name,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserSettingsMutation.UserSettings,
    ) {
      // name is always written, as null when it has no value, so the output object always has both
      // keys.
      writer.name("locale")
      StringAdapter.toJson(writer, customScalarAdapters, value.locale)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
