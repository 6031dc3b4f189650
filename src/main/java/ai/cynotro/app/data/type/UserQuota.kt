/*
 * Exposes the GraphQL object type descriptor named UserQuota, built once in the companion.
 */
package ai.cynotro.app.data.type

import com.apollographql.apollo.api.ObjectType

class UserQuota {
  companion object {
    val type: ObjectType = ObjectType.Builder("UserQuota").build()
  }
}
