/*
 * Reads and writes the feedback mutation's response, which is a single required Boolean named
 * postUserFeedback.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.PostUserFeedbackMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PostUserFeedbackMutation_ResponseAdapter {
  object Data : Adapter<PostUserFeedbackMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("postUserFeedback")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostUserFeedbackMutation.Data {
      // Making this a Boolean? separates an absent key, which stays null, from a false result.
      var _postUserFeedback: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _postUserFeedback = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only an absent key reaches missingField, so a false result still builds Data.
      return PostUserFeedbackMutation.Data(
        postUserFeedback = _postUserFeedback ?: missingField(reader, "postUserFeedback")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PostUserFeedbackMutation.Data) {
      writer.name("postUserFeedback")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.postUserFeedback)
    }
  }
}
