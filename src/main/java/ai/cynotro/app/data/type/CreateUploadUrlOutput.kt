/*
 * Exposes one shared Apollo ObjectType descriptor for the CreateUploadUrlOutput schema type.
 */
package ai.cynotro.app.data.type

import com.apollographql.apollo.api.ObjectType

class CreateUploadUrlOutput {
  companion object {
    val type: ObjectType = ObjectType.Builder("CreateUploadUrlOutput").build()
  }
}
