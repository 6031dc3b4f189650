/*
 * Exposes the GraphQL object type descriptor whose name matches this class, built once in the
 * companion.
 */
package ai.cynotro.app.data.type

import com.apollographql.apollo.api.ObjectType

class ValidateManabieActivationCodeResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("ValidateManabieActivationCodeResponse").build()
  }
}
