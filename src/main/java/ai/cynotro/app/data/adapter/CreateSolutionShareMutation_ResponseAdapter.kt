/*
 * Converts the createSolutionShare mutation response between JSON and typed objects. Data reads
 * the top-level createSolutionShare object and hands its body to CreateSolutionShare, which reads
 * the single url string. Each reader holds one nullable local per field and fills it while the
 * JsonReader reports matching names. It then builds the result, and if a required field never
 * arrived it calls missingField, which throws. Writing follows the same path downward, with obj()
 * wrapping the nested adapter so its fields land inside their own JSON object.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.CreateSolutionShareMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

public object CreateSolutionShareMutation_ResponseAdapter {
  public object Data : Adapter<CreateSolutionShareMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("createSolutionShare")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateSolutionShareMutation.Data {
      var _createSolutionShare: CreateSolutionShareMutation.CreateSolutionShare? = null
      while(true) {
        // selectName returns the current key's position in RESPONSE_NAMES, so the branch numbers
        // must stay in step with the list's order; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createSolutionShare = CreateSolutionShare.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CreateSolutionShareMutation.Data(
        createSolutionShare = _createSolutionShare ?: missingField(reader, "createSolutionShare")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateSolutionShareMutation.Data,
    ) {
      writer.name("createSolutionShare")
      CreateSolutionShare.obj().toJson(writer, customScalarAdapters, value.createSolutionShare)
    }
  }

  public object CreateSolutionShare : Adapter<CreateSolutionShareMutation.CreateSolutionShare> {
    public val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateSolutionShareMutation.CreateSolutionShare {
      var _url: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // url is non-null in the built object, so a response with no url key ends in missingField
      // instead of an object with no link.
      return CreateSolutionShareMutation.CreateSolutionShare(
        url = _url ?: missingField(reader, "url")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateSolutionShareMutation.CreateSolutionShare,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
