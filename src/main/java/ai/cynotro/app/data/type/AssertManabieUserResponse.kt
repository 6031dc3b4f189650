/*
 * Exposes one shared Apollo ObjectType descriptor for this user-assertion response schema type.
 */
package ai.cynotro.app.data.type

import com.apollographql.apollo.api.ObjectType

class AssertManabieUserResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("AssertManabieUserResponse").build()
  }
}
