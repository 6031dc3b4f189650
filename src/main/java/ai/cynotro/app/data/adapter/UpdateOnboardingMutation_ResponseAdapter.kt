/*
 * Converts the onboarding mutation's JSON response to and from UpdateOnboardingMutation.Data,
 * which holds a single required Boolean under the key "updateOnboarding".
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.UpdateOnboardingMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object UpdateOnboardingMutation_ResponseAdapter {

  public object Data : Adapter<UpdateOnboardingMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("updateOnboarding")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateOnboardingMutation.Data {
      var _updateOnboarding: Boolean? = null
      // Each pass stores the Boolean on index 0, and any other result ends the loop; a repeated
      // key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateOnboarding = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the key never arrived, the local is still null and missingField raises an error, so
      // Data is never built with a default.
      return UpdateOnboardingMutation.Data(
        updateOnboarding = _updateOnboarding ?: missingField(reader, "updateOnboarding")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateOnboardingMutation.Data,
    ) {
      writer.name("updateOnboarding")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.updateOnboarding)
    }
  }
}
