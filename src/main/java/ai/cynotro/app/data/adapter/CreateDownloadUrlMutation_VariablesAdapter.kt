/*
 * Writes the mutation's single variable, fileUploadId, as a JSON number through IntAdapter. The
 * property is a non-null Int, so the value is never null.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.CreateDownloadUrlMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter

object CreateDownloadUrlMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: CreateDownloadUrlMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("fileUploadId")
    IntAdapter.toJson(writer, customScalarAdapters, value.fileUploadId)
  }
}
