/*
 * Exposes one shared Apollo ObjectType descriptor for the Classroom schema type.
 */
package ai.cynotro.app.data.type

import com.apollographql.apollo.api.ObjectType

class Classroom {
  companion object {
    val type: ObjectType = ObjectType.Builder("Classroom").build()
  }
}
