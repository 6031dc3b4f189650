/*
 * Exposes the GraphQL object type descriptor named ValidateReferralCodeResponse, built once in the
 * companion.
 */
package ai.cynotro.app.data.type

import com.apollographql.apollo.api.ObjectType

class ValidateReferralCodeResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("ValidateReferralCodeResponse").build()
  }
}
