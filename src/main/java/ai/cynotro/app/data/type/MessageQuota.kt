/*
 * Exposes one shared Apollo ObjectType descriptor for the MessageQuota schema type.
 */
package ai.cynotro.app.data.type

import com.apollographql.apollo.api.ObjectType

class MessageQuota {
  companion object {
    val type: ObjectType = ObjectType.Builder("MessageQuota").build()
  }
}
