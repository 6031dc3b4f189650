/*
 * Exposes one shared Apollo ObjectType descriptor for the AdditionalSnapsAward schema type.
 */
package ai.cynotro.app.data.type

import com.apollographql.apollo.api.ObjectType

class AdditionalSnapsAward {
  companion object {
    val type: ObjectType = ObjectType.Builder("AdditionalSnapsAward").build()
  }
}
