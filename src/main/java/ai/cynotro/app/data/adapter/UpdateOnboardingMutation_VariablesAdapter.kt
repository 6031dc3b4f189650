/*
 * Writes UpdateOnboardingMutation's onboardingData variable as a single JSON string field.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.UpdateOnboardingMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

public object UpdateOnboardingMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: UpdateOnboardingMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The onboarding data goes out as one string value, so whatever it holds is sent as an escaped
    // string, not as nested JSON.
    writer.name("onboardingData")
    StringAdapter.toJson(writer, customScalarAdapters, value.onboardingData)
  }
}
