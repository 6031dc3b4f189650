/*
 * Writes the settings-update mutation's variables: a single "settings" entry, serialized as a JSON
 * object by the input adapter wrapped in obj().
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.UpdateUserSettingsMutation
import ai.cynotro.app.data.type.adapter.NewUserSettingsInput_InputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

public object UpdateUserSettingsMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: UpdateUserSettingsMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("settings")
    NewUserSettingsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.settings)
  }
}
