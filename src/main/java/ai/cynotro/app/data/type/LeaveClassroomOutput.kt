/*
 * Exposes one shared Apollo ObjectType descriptor for the LeaveClassroomOutput schema type.
 */
package ai.cynotro.app.data.type

import com.apollographql.apollo.api.ObjectType

class LeaveClassroomOutput {
  companion object {
    val type: ObjectType = ObjectType.Builder("LeaveClassroomOutput").build()
  }
}
