/*
 * Holds the GraphQL object type named ClassroomSettings for the query's root field.
 */
package ai.cynotro.app.data.type

import com.apollographql.apollo3.api.ObjectType

class ClassroomSettings {
  companion object {
    val type: ObjectType = ObjectType.Builder("ClassroomSettings").build()
  }
}
