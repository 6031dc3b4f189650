/*
 * Exposes the GraphQL object type descriptor named UserSettings, built once in the companion.
 */
package ai.cynotro.app.data.type

import com.apollographql.apollo.api.ObjectType

class UserSettings {
  companion object {
    val type: ObjectType = ObjectType.Builder("UserSettings").build()
  }
}
