/*
 * Converts the JSON response of the solution chat messages query into
 * SolutionChatMessagesQuery.Data and back again. Data reads the top-level "solutionChatMessages"
 * array and passes each element to SolutionChatMessage. SolutionChatMessage collects values by key
 * into local nullable variables and then builds the message, failing through missingField when a
 * required key never appeared. Each fromJson keeps its own locals, so no state is shared between
 * calls, and each toJson writes its keys in the same order as its RESPONSE_NAMES.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.SolutionChatMessagesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

public object SolutionChatMessagesQuery_ResponseAdapter {
  public object Data : Adapter<SolutionChatMessagesQuery.Data> {
    /**
     * selectName returns an index into this list, and the branches in fromJson match on those
     * indexes, so the list order and the branch numbers must change together.
     */
    public val RESPONSE_NAMES: List<String> = listOf("solutionChatMessages")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SolutionChatMessagesQuery.Data {
      var _solutionChatMessages: List<SolutionChatMessagesQuery.SolutionChatMessage>? = null
      // Each pass reads one key and its value, and any result other than a listed index ends the
      // loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list itself is required, and so is each element: a null entry fails the parse.
          0 -> _solutionChatMessages =
              SolutionChatMessage.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField serves as a Nothing-typed fallback, so a response without the key fails
      // instead of yielding a Data with a null list.
      return SolutionChatMessagesQuery.Data(
          solutionChatMessages = _solutionChatMessages ?: missingField(reader, "solutionChatMessages")
        )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SolutionChatMessagesQuery.Data,
    ) {
      writer.name("solutionChatMessages")
      SolutionChatMessage.obj().list().toJson(writer,
          customScalarAdapters, value.solutionChatMessages)
    }
  }

  public object SolutionChatMessage : Adapter<SolutionChatMessagesQuery.SolutionChatMessage> {
    /**
     * Thirteen names, one for each of the branches 0 to 12 below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "chat_id", "created_at", "content",
        "step_id", "step_number", "message_number", "solution_id", "source", "lensName",
        "is_correct", "end_of_lesson", "file_upload_id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SolutionChatMessagesQuery.SolutionChatMessage {
      // Every local starts as null, so after the loop a null required field means its key never
      // arrived.
      var _id: Int? = null
      var chat_id: Int? = null
      var created_at: String? = null
      var content: String? = null
      var step_id: Int? = null
      var step_number: Int? = null
      var message_number: Int? = null
      var solution_id: Int? = null
      var source: String? = null
      var lensName: String? = null
      var is_correct: Boolean? = null
      var end_of_lesson: Boolean? = null
      var file_upload_id: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Required fields use IntAdapter or StringAdapter, which do not accept a JSON null,
          // while optional fields use the Nullable adapters.
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> chat_id = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> created_at = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> content = StringAdapter.fromJson(reader, customScalarAdapters)
          // For the optional fields, an absent key and an explicit JSON null both end up as null
          // and cannot be told apart.
          4 -> step_id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> step_number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> message_number = IntAdapter.fromJson(reader, customScalarAdapters)
          7 -> solution_id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> source = StringAdapter.fromJson(reader, customScalarAdapters)
          9 -> lensName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> is_correct = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> end_of_lesson = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> file_upload_id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Required fields are checked in argument order, so the first one that is missing is the one
      // reported: for an object with id, chat_id, created_at, content and source but no
      // message_number, the message_number check throws.
      return SolutionChatMessagesQuery.SolutionChatMessage(
          id = _id ?: missingField(reader, "id"),
          chat_id = chat_id ?: missingField(reader, "chat_id"),
          created_at = created_at ?: missingField(reader, "created_at"),
          content = content ?: missingField(reader, "content"),
          step_id = step_id,
          step_number = step_number,
          message_number = message_number ?: missingField(reader, "message_number"),
          solution_id = solution_id,
          source = source ?: missingField(reader, "source"),
          lensName = lensName,
          is_correct = is_correct,
          end_of_lesson = end_of_lesson,
          file_upload_id = file_upload_id
        )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SolutionChatMessagesQuery.SolutionChatMessage,
    ) {
      // Every one of the thirteen keys is written, and optional fields that are null are written
      // as JSON null rather than left out.
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("chat_id")
      IntAdapter.toJson(writer, customScalarAdapters, value.chat_id)
      writer.name("created_at")
      StringAdapter.toJson(writer, customScalarAdapters, value.created_at)
      writer.name("content")
      StringAdapter.toJson(writer, customScalarAdapters, value.content)
      writer.name("step_id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.step_id)
      writer.name("step_number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.step_number)
      writer.name("message_number")
      IntAdapter.toJson(writer, customScalarAdapters, value.message_number)
      writer.name("solution_id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.solution_id)
      writer.name("source")
      StringAdapter.toJson(writer, customScalarAdapters, value.source)
      writer.name("lensName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lensName)
      writer.name("is_correct")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_correct)
      writer.name("end_of_lesson")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.end_of_lesson)
      writer.name("file_upload_id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.file_upload_id)
    }
  }
}
