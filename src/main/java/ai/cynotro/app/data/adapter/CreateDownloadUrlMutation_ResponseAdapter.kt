/*
 * Converts the JSON response of the download-URL mutation into CreateDownloadUrlMutation.Data and
 * back. Data requires the createDownloadUrl object and delegates it to the nested
 * CreateDownloadUrl adapter. Unlike the outer field, the inner url may be missing or null without
 * any error. toJson mirrors fromJson key for key.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.CreateDownloadUrlMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object CreateDownloadUrlMutation_ResponseAdapter {
  object Data : Adapter<CreateDownloadUrlMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("createDownloadUrl")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateDownloadUrlMutation.Data {
      // Required. If the response object closes without this key, missingField throws instead of
      // returning a Data.
      var _createDownloadUrl: CreateDownloadUrlMutation.CreateDownloadUrl? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the begin and end markers of the nested object around the inner adapter's
          // field loop.
          0 -> _createDownloadUrl = CreateDownloadUrl.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CreateDownloadUrlMutation.Data(
        createDownloadUrl = _createDownloadUrl ?: missingField(reader,
            "createDownloadUrl")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateDownloadUrlMutation.Data,
    ) {
      writer.name("createDownloadUrl")
      CreateDownloadUrl.obj().toJson(writer, customScalarAdapters, value.createDownloadUrl)
    }
  }

  object CreateDownloadUrl : Adapter<CreateDownloadUrlMutation.CreateDownloadUrl> {
    public val RESPONSE_NAMES: List<String> = listOf("url")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateDownloadUrlMutation.CreateDownloadUrl {
      // No missingField check follows, so an absent "url" key and an explicit JSON null both give
      // url = null.
      var _url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateDownloadUrlMutation.CreateDownloadUrl(
        url = _url
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateDownloadUrlMutation.CreateDownloadUrl,
    ) {
      // Always written, even when url is null, so the output always contains the key.
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
