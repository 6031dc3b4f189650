/*
 * Writes a UserFeedbackInput as the fields of a GraphQL input object; fromJson throws because this
 * type is never read from a response. feedbackType, appPlatform and appVersion are required
 * strings written on every call, while the three feedback text fields appear only when Present and
 * may carry an explicit null.
 */
package ai.cynotro.app.data.type.adapter

import ai.cynotro.app.data.type.UserFeedbackInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

internal object UserFeedbackInput_InputAdapter : Adapter<UserFeedbackInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserFeedbackInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserFeedbackInput,
  ) {
    // Required keys use the non-null StringAdapter with no presence check, so they appear in every
    // payload.
    writer.name("feedbackType")
    StringAdapter.toJson(writer, customScalarAdapters, value.feedbackType)
    // NullableStringAdapter lets Present(null) emit "feedbackSentiment": null, unlike Absent,
    // which leaves the key out.
    if (value.feedbackSentiment is Optional.Present) {
      writer.name("feedbackSentiment")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.feedbackSentiment)
    }
    if (value.feedbackContent is Optional.Present) {
      writer.name("feedbackContent")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.feedbackContent)
    }
    if (value.feedbackExplanation is Optional.Present) {
      writer.name("feedbackExplanation")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.feedbackExplanation)
    }
    // Written after the optional fields, so the key order is feedbackType, any present feedback
    // fields, then appPlatform and appVersion.
    writer.name("appPlatform")
    StringAdapter.toJson(writer, customScalarAdapters, value.appPlatform)
    writer.name("appVersion")
    StringAdapter.toJson(writer, customScalarAdapters, value.appVersion)
  }
}
