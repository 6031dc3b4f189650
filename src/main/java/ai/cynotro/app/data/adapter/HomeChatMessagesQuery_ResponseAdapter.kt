/*
 * Converts the home chat messages query's JSON response to and from model objects. Data reads the
 * single top-level key and passes the array to HomeChatMessage, which the list() and obj()
 * wrappers apply to each element in turn. toJson walks the same path in reverse. Each fromJson
 * stores values in local nullable variables as keys arrive, in whatever order the JSON has them,
 * then checks the required ones before it builds the model.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.HomeChatMessagesQuery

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
import com.apollographql.apollo.api.obj

public object HomeChatMessagesQuery_ResponseAdapter {
  public object Data : Adapter<HomeChatMessagesQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("homeChatMessages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeChatMessagesQuery.Data {
      var _homeChatMessages: List<HomeChatMessagesQuery.HomeChatMessage>? = null

      while (true) {
        // selectName matches the next key against RESPONSE_NAMES and returns its index. Any other
        // result ends the loop, so the object is read in one pass whatever its key order.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list itself is required, and so is each element. Elements are parsed as
          // objects by HomeChatMessage below.
          0 -> _homeChatMessages = HomeChatMessage.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // missingField returns Nothing, so it never returns normally. That is why the non-null list
      // can be passed to Data below without a cast.
      if (_homeChatMessages == null) {
        missingField(reader, "homeChatMessages")
      }
      return HomeChatMessagesQuery.Data(
          homeChatMessages = _homeChatMessages
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HomeChatMessagesQuery.Data
    ) {
      // Only the name and the value are written here. Opening and closing the surrounding object
      // is left to the caller.
      writer.name("homeChatMessages")
      HomeChatMessage.obj().list().toJson(writer, customScalarAdapters,
          value.homeChatMessages)
    }
  }

  public object HomeChatMessage : Adapter<HomeChatMessagesQuery.HomeChatMessage> {
    /**
     * Each name's position is its branch number in fromJson. For example, "step_id" is index 4 and
     * goes into _step_id, so inserting or reordering an entry means renumbering the when branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "chat_id",
      "created_at",
      "content",
      "step_id",
      "message_number",
      "solution_id",
      "source",
      "lensName"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeChatMessagesQuery.HomeChatMessage {
      // Every field starts as null, so a key missing from the JSON stays null and can be told
      // apart from a value that was read.
      var _id: Int? = null
      var _chat_id: Int? = null
      var _created_at: String? = null
      var _content: String? = null
      var _step_id: Int? = null
      var _message_number: Int? = null
      var _solution_id: Int? = null
      var _source: String? = null
      var _lensName: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _chat_id = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _created_at = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _content = StringAdapter.fromJson(reader, customScalarAdapters)
          // step_id, solution_id and lensName use nullable adapters and are never checked
          // afterwards, so a JSON null and a missing key both give null.
          4 -> _step_id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _message_number = IntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _solution_id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> _source = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _lensName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only the six required fields are checked. For example, an element that has every key
      // except "source" passes the loop and the first five checks, then fails at the source check.
      if (_id == null) {
        missingField(reader, "id")
      }
      if (_chat_id == null) {
        missingField(reader, "chat_id")
      }
      if (_created_at == null) {
        missingField(reader, "created_at")
      }
      if (_content == null) {
        missingField(reader, "content")
      }
      if (_message_number == null) {
        missingField(reader, "message_number")
      }
      if (_source == null) {
        missingField(reader, "source")
      }
      return HomeChatMessagesQuery.HomeChatMessage(
          id = _id,
          chat_id = _chat_id,
          created_at = _created_at,
          content = _content,
          step_id = _step_id,
          message_number = _message_number,
          solution_id = _solution_id,
          source = _source,
          lensName = _lensName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HomeChatMessagesQuery.HomeChatMessage
    ) {
      // Fields are written in RESPONSE_NAMES order. The nullable ones are still written, as JSON
      // null, when they have no value.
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

      writer.name("message_number")
      IntAdapter.toJson(writer, customScalarAdapters, value.message_number)

      writer.name("solution_id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.solution_id)

      writer.name("source")
      StringAdapter.toJson(writer, customScalarAdapters, value.source)

      writer.name("lensName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lensName)
    }
  }
}
