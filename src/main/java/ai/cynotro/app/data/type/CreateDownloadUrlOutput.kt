/*
 * Exposes one shared Apollo ObjectType descriptor for the CreateDownloadUrlOutput schema type.
 */
package ai.cynotro.app.data.type

import com.apollographql.apollo.api.ObjectType

class CreateDownloadUrlOutput {
  companion object {
    val type: ObjectType = ObjectType.Builder("CreateDownloadUrlOutput").build()
  }
}
